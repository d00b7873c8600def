package app.support;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class FileStore<T> {

	private final Context context;
	private FileInputStream inputStream;

	public FileStore(Context context) {
		this.context = context;
	}

	public ObjectInputStream openObjectInput(String filename) {
		try {
			inputStream = context.openFileInput(filename);
			return new ObjectInputStream(inputStream);
		} catch (Exception ex) {
			return null;
		}
	}

	public void closeInput() {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			inputStream = null;
		}
	}

	public T readObject(ObjectInputStream objectInputStream) {
		if (objectInputStream == null) {
			return null;
		}
		try {
			return (T) objectInputStream.readObject();
		} catch (Exception e) {
			try {
				objectInputStream.close();
			} catch (Exception dummy) {

			}
		}
		return null;
	}

	public T loadObject(String fileName) {
		try (FileInputStream fis = context.openFileInput(fileName)) {
			ObjectInputStream fs = new ObjectInputStream(fis);
			Object obj = fs.readObject();
			fs.close();
			return (T) obj;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public T loadObjectOrDefault(String fileName, T def) {
		try (FileInputStream fis = context.openFileInput(fileName)) {
			ObjectInputStream fs = new ObjectInputStream(fis);
			Object obj = fs.readObject();
			fs.close();
			return (T) obj;
		} catch (Exception ex) {
			return def;
		}
	}

	public boolean saveObject(T object, String fileName) {
		try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			ObjectOutputStream fs = new ObjectOutputStream(fos);
			fs.writeObject(object);
			fs.close();
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public void appendObject(T obj, String fileName) {
		try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_APPEND)) {
			fos.getChannel().position(fos.getChannel().size()); //Seek to the end of the file

			ObjectOutputStream fs;
			Logger2.debugLocal("Serializer", "" + fos.getChannel().position());
			if (fos.getChannel().position() == 0) {
				fs = new ObjectOutputStream(fos);  //The first time, write the header
			} else {
				fs = new AppendingObjectOutputStream(fos);  //Header already written, so append without it

			}
			fs.writeObject(obj);

			fs.close();
			fos.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}


	public static class AppendingObjectOutputStream extends ObjectOutputStream {

		public AppendingObjectOutputStream(OutputStream out) throws IOException {
			super(out);
		}

		@Override
		protected void writeStreamHeader() throws IOException {
			reset();
		}

	}

	public void truncateFile(String fileName) {
		try {
			FileOutputStream outputStream = context.openFileOutput(fileName, 0);
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

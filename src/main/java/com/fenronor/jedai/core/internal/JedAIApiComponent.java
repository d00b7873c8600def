package com.fenronor.jedai.core.internal;

import android.util.Base64;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.logger.JedAILogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JedAIApiComponent {

    private static final JedAILogger logger = JedAILogger.getLogger(JedAIApiComponent.class);

    public static String serialize(Serializable obj) {
        String s = null;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;

        if (obj != null) {
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);

                oos.writeObject(obj);
                s = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
            catch (Throwable e) {
                logger.error(e, xorString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10753).intern());
                return null;
            }
            finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }

                    if (baos != null) {
                        baos.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

		return s;
    }

    public static Serializable deserialize(String str) {
        Serializable obj = null;
        byte[] byteBuffer = null;

        if (str == null) {
            return null;
        }

        try {
            byteBuffer = Base64.decode(str, Base64.DEFAULT);
        }
        catch (Exception e) {
            logger.error(e, xorString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5623).intern() + str);
            return null;
        }

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(byteBuffer);
            try (ObjectInputStream ois = new ObjectInputStream(bais)) {
                    obj = (Serializable)ois.readObject();
            }
        }
        catch (Exception e) {
            logger.error(e, xorString("", 60821 - (android.os.Process.myPid() >> 22)).intern());
        }

        return obj;
    }

	private static long xorKey;

	static {
		initXorKey();
	}

	static void initXorKey() {
		xorKey = -9135394967250038313L;
	}

	// Decodes an encoded string by xor-ing each char with its position times the key and the class key
	private static String xorString(String string, int key) {
		char[] chars = string != null ? string.toCharArray() : null;
		synchronized (XorUtil.lock) {
			XorUtil.key = key;
			char[] result = new char[chars.length];
			XorUtil.index = 0;
			while (XorUtil.index < chars.length) {
				int index = XorUtil.index;
				result[index] = (char) (chars[index] ^ XorUtil.key * index ^ xorKey);
				XorUtil.index++;
			}
			return new String(result);
		}
	}
}

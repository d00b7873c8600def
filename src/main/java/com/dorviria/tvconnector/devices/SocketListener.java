package com.dorviria.tvconnector.devices;

import app.support.Logger2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

/**
 * Singleton listening socket that receives notification
 * from different devices. When initialized it will try to find a 
 * free port starting at port 6736.
 * Incoming connections are delegated based on ip address.
 * If the ip address does not have a handler, the connection is closed
 * optionally a message will be logged
 *
 */
public class SocketListener implements Runnable {
	private Thread listenerThread;
	private Socket clientSocket;
	//object used for locking
	private final Object lock = new Object();
	private int port = 0;
	protected ServerSocket serverSocket = null;
	private HashMap<String, NotificationHandler> handlers  = new HashMap<String, NotificationHandler>();
	private static SocketListener instance;
	private static String logTag = SocketListener.class.getSimpleName();
	public static SocketListener getInstance(){
		if (instance == null)
			instance = new SocketListener();
		return instance;
	}

	public SocketListener(){
		openServerSocket(Integer.getInteger("vl.gena.port", 6736));
		listenerThread = new Thread(this);
		listenerThread.start();
	}

	public synchronized void subscribe(String ip, NotificationHandler handler){
		Logger2.debug(logTag, "Subscribe "+ip+" "+handler);
		handlers.put(ip, handler);
	}


	protected int getPort() {
		return this.port;
	}

	protected void closeServerSocket() {
		
		synchronized (lock) {
			if (serverSocket !=null) {
				try {
					serverSocket.close();
				} catch (IOException e) {
				}
			} else {
				Logger2.debug(logTag, "Server Socket already closed (killServerSocket)");
			}
			serverSocket = null;
		}
	}
	
	protected void openServerSocket(int startPort) {
		synchronized (lock) {
			if (serverSocket != null) {
				Logger2.warn(logTag, "Opening listening socket while socket is not null");
			}
			port = startPort;
			boolean bound = false;
			do {
				try {
					//create server socket which has reuseaddress = true
					//normally you would bind directly at creation, but we want
					//to call setReuseAddress() *before* binding. Setting
					//the option after the socket is opened might or not work
					//(depending also on OS)
					serverSocket = new ServerSocket();
					serverSocket.setReuseAddress(true);
					//use change to bind instead of constructor (see above)
					serverSocket.bind(new InetSocketAddress(port));
					bound = true;
				} catch (Exception e) {
					//port is busy, try next one
					if (serverSocket != null) {
						try {
							serverSocket.close();
						} catch (IOException ignored) {
						}
					}
					Logger2.warn(logTag, "Port "+port+" is busy, will try different socket");
					port++;
				}
			} while (bound == false);
		}
		Logger2.info(logTag, "Starting server on " + port);
	}

	public synchronized void unsubscribe(String ip, NotificationHandler handler) {
		if (handlers.get(ip) == null)
			return;

		Logger2.debug(logTag, "UnSubscribe "+ip+" "+handler);
		if (handlers.get(ip) == handler) {
			handlers.remove(ip);
		} else {
			Logger2.warn(logTag, "Could not remove key:" + ip + ", value mismatch");
		}
	}

	public synchronized void tick(){
		for (NotificationHandler handler:handlers.values()){
			handler.tick();
		}
	}


	class UnhandledNotificationTask implements Runnable{
		private Socket clientSocket;

		UnhandledNotificationTask(Socket socket){
			clientSocket = socket;
		}

		@Override
		public void run() {
			try {
				if (clientSocket != null) {
					clientSocket.setSoTimeout(30 * 1000);
					Logger2.info(logTag, ">> Got (Unhandled) notification, sending OK");

					//send empty reply so that other party may continue
					try {
						clientSocket.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
					} catch (Exception e) {
					}
				}
			} catch (IOException e) {
				if (e.getMessage()!= null)
					Logger2.warn(logTag, e.getMessage());
				else
					e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				if (e.getMessage() != null)
					Logger2.info(logTag, e.getMessage());

			} finally {
				try {
					if (clientSocket != null) {
						clientSocket.close();
					}
				} catch (Exception ig) {
				}
				clientSocket = null;
			}
		}
	}

	/**
	 * Receive notifications from devices / endpoint
	 * <p>Input could look like this:
	 *	<body>
	 <p> \n
	 POST /test HTTP/1.1
	 <p>Host: IP:PORT \n
	 <p>User-Agent: Linux UPnP/1.0 \n
	 <p>Connection: close \n
	 <p>Content-Length: 10 \n
	 <p>SID: uuid:b477b1cc-9ca4-4fa8-bff8-0d76c7f29d1c \n
	 <p>NT: upnp:event \n
	 <p>SEQ: 2 \n
	 <p>NTS: upnp:propchange \n
	 <p>Content-Type: text/xml \n
	 <p>\n
	 <p>DA:SagKmCees \n
	 </body>
	 */
	@Override
	public void run() {
		while (true) {
			ServerSocket server = serverSocket;
			if (server == null) {
				break;
			}
			try {
				//listen for incoming connections.
				Socket socket = server.accept();
				String key = socket.getInetAddress().getHostAddress();
				if (key == null) {
					Logger2.info(logTag, "No remote address for connection");
					continue;
				}
				NotificationHandler handler;
				synchronized (this) {
					handler = handlers.get(key);
				}
				//if handler is not found, just log, and spawn another task to deal
				//with unwanted input (goes to log)
				if (handler == null) {
					Logger2.warn(logTag, "No handler for ip:"+key);
					new Thread(new UnhandledNotificationTask(socket)).start();
				}else{
					handler.handleConnection(socket);
				}
			
			} catch(IOException e) {
				Logger2.info(logTag, e.getMessage());

			}catch (Exception e) {
				e.printStackTrace();
				if (e.getMessage() != null)
					Logger2.warn(logTag, e.getMessage());
			}
		}

		Logger2.info(logTag, "Closed server");
		closeServerSocket();
		listenerThread = null;
		Logger2.info(logTag, "Monitor thread done");

	}
}

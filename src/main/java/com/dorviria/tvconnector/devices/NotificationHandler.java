/*
 * Receives routed notification sockets and periodic ticks.
 */
package com.dorviria.tvconnector.devices;

import java.net.Socket;

public interface NotificationHandler {
    void handleConnection(Socket clientSocket);
    void tick();
}

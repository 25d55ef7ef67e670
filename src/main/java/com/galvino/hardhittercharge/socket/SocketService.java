/*
 * Bound service that owns one TCP connection to the host and port from FlavorsManager, using TLS
 * only when useSsl is set. reconnect tears down the old socket and reader, then a new thread opens
 * the socket, starts a SocketReader and sends the handshake request. The reader decodes each frame
 * with ChargeSession, acknowledges type-1 messages, updates ChargeSession state, and forwards
 * results to the one bound SocketCallback and the optional SocketListener. After a handshake
 * succeeds, startHeartbeat launches one looper thread that sends a heartbeat every 30 seconds and
 * reconnects when a send fails or nothing has arrived for 90 seconds.
 */
package com.galvino.hardhittercharge.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.socket.handler.ChargeSession;
import com.galvino.hardhittercharge.socket.handler.SocketCallback;
import com.galvino.hardhittercharge.socket.handler.SocketListener;
import com.galvino.hardhittercharge.socket.message.AckMessage;
import com.galvino.hardhittercharge.socket.message.HeartbeatMessage;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.response.BookResponse;
import com.galvino.hardhittercharge.socket.message.response.ChargeGunStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeInfoMessage;
import com.galvino.hardhittercharge.socket.message.response.HandshakeResponse;
import com.galvino.hardhittercharge.socket.message.response.VehicleConnectInfo;
import com.galvino.hardhittercharge.socket.message.request.HandshakeRequest;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SocketService extends Service {

    private SocketReader reader;

    /**
     * Fixed at false, so initSocket takes the plain Socket branch.
     */
    private static final Boolean useSsl = false;
    private WeakReference<Socket> socketRef;
    private SocketCallback listener;
    private SocketListener vehicleListener;
    /**
     * Time of the last valid frame header read; written by the reader thread and compared by the
     * heartbeat monitor.
     */
    private long lastHeartbeatTime = 0;
    /**
     * Result of the previous heartbeat send; starts true so the first tick sends instead of
     * reconnecting.
     */
    private boolean heartbeatSent = true;

    private LocalBinder binder = new LocalBinder();
    /**
     * Counts startHeartbeat calls so that only the first one starts a HeartbeatMonitor; reset in
     * onDestroy.
     */
    private int startCount = 0;
    private Looper heartbeatLooper;

    public class LocalBinder extends Binder {
        /**
         * Holds a single callback: each call replaces the previous one, and passing null stops
         * handshake and message events from being forwarded.
         */
        public SocketService bind(SocketCallback listener) {
            SocketService.this.listener = listener;
            return SocketService.this;
        }
    }
    /**
     * Static, so they are shared across service instances; each disconnect empties both maps and
     * interrupts every stored thread.
     */
    private static Map<Long, Integer> pendingIndexes = new HashMap<Long, Integer>();
    private static Map<Long, Thread> pendingThreads = new HashMap<Long, Thread>();

    private void clearPending() {
        if (pendingIndexes != null) {
            pendingIndexes.clear();
        }
        if (pendingThreads != null) {
            for (Long key : pendingThreads.keySet()) {
                pendingThreads.get(key).interrupt();
            }
            pendingThreads.clear();
        }
    }

    class SocketInitThread extends Thread {
        @Override
        public void run() {
            super.run();
            initSocket();
        }
    }

    /**
     * Runs on a SocketInitThread because it opens a network connection. The reader starts before
     * the handshake is sent so the reply can be read. Any exception, and a send that returns
     * false, is reported as a failed handshake with id 97.
     */
    private void initSocket() {
        try {
            Socket socket;
            if (useSsl) {
                SSLContext sc = SSLContext.getInstance("SSL");
                // Null arguments select the platform's default key managers, trust managers and
                // random source.
                sc.init(null, null, null);
                SSLSocketFactory sf = sc.getSocketFactory();
                socket = (SSLSocket) sf.createSocket(FlavorsManager.getInstance().getSocketHost(),
                        FlavorsManager.getInstance().getSocketPort());
            } else {
                socket = new Socket(FlavorsManager.getInstance().getSocketHost(), FlavorsManager.getInstance().getSocketPort());
            }
            // Replacing socketRef here points later sendMessage calls at the new socket.
            socketRef = new WeakReference<>(socket);

            reader = new SocketReader(socket);
            reader.start();

            LogUtil.d("initSocket: ==========发送握手消息=============");
            HandshakeRequest message = new HandshakeRequest(0, Constant.token,512);
            boolean sendSuccess = sendMessage(message);

            if (!sendSuccess && listener != null) {

                listener.onHandshakeFailed(97);
            }

        } catch (Exception e) {
            LogUtil.e("初始化 SocketService 失败: " + e.getMessage());
            e.printStackTrace();
            if (listener != null) {

                listener.onHandshakeFailed(97);
            }
        }
    }

    private void closeSocket(WeakReference<Socket> socket) {
        try {
            if (socket != null) {
                Socket sk = socket.get();
                if (sk != null && !sk.isClosed()) {
                    sk.close();

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the reader, which also closes the reader's socket, then closes the current socket
     * (skipped if already closed) and drops pending work.
     */
    public void disconnect() {
        if (reader != null) {
            reader.stopReading();
        }
        closeSocket(socketRef);
        clearPending();
    }

    /**
     * Disconnects on the calling thread, then opens the new connection on another thread so the
     * main or heartbeat thread does not block on network I/O.
     */
    public void reconnect() {
        disconnect();

        new SocketInitThread().start();
    }

    class SocketReader extends Thread {
        private WeakReference<Socket> socketRef;
        private boolean running = true;

        public SocketReader(Socket socket) {
            this.socketRef = new WeakReference<Socket>(socket);
        }

        /**
         * Only messages of type 1 get an acknowledgement, which echoes the message index with
         * result 0.
         */
        private void sendAck(SocketMessage message) {
            if (1 == message.getType()) {
                boolean sendAckSuccess = sendMessage(new AckMessage(message.getIndex(), 0));
                if (sendAckSuccess) {
                    LogUtil.d("向服务发送确认消息成功 index：" + message.getIndex());
                } else {
                    LogUtil.e("向服务发送确认消息失败 index: " + message.getIndex());
                }
            }
        }

        public void stopReading() {
            running = false;
            closeSocket(this.socketRef);
        }

        @Override
        public void run() {
            super.run();

            Socket socket = socketRef.get();
            if (socket != null) {
                try {
                    // The loop ends when the socket closes or stopReading clears running; a read
                    // that is blocked when the socket closes throws instead.
                    while (!socket.isClosed() && !socket.isInputShutdown() && running) {
                        int mSessionType;
                        InputStream is = socket.getInputStream();
                        DataInputStream dis = new DataInputStream(is);
                        byte type = dis.readByte();
                        // The high bit marks a valid header; the low seven bits carry the message id
                        if ((type & 0x80) != 0) {
                            // For example, a header byte 0xE1 gives 0x61, which is 97, the
                            // handshake reply; 0x80 gives 0, a heartbeat.
                            mSessionType = (int) type & 0x7F;
                        } else {
                            LogUtil.e("type error! " + type);
                            // A byte without the high bit is discarded, and the next byte is read
                            // as a header.
                            continue;
                        }
                        // Any valid header counts as a sign of life for the 90-second check, not
                        // only heartbeats.
                        lastHeartbeatTime = System.currentTimeMillis();
                        LogUtil.d("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!接收到消息ID----："
                                + Integer.toHexString(mSessionType));
                        if (mSessionType == 0) {

                            HeartbeatMessage heartbeat = (HeartbeatMessage) ChargeSession.decode(mSessionType, dis);
                            if (heartbeat != null) {
                                lastHeartbeatTime = System.currentTimeMillis();
                                LogUtil.d("run: ===========接收到心跳===========" + heartbeat.toString());
                            }

                        } else if (mSessionType == 97) {
                            LogUtil.d("服务应答消息----：");
                            HandshakeResponse message = (HandshakeResponse) ChargeSession.decode(mSessionType, dis);
                            if (listener != null) {
                                if (message == null) {
                                    listener.onHandshakeFailed(mSessionType);
                                } else {
                                    listener.onHandshakeResponse(mSessionType, message);
                                    sendAck(message);
                                }
                            }
                        }

                        else if (mSessionType == 47) {
                            // Vehicle info is stored in ChargeSession even when no callback is
                            // bound; a failed decode marks the vehicle as disconnected.
                            VehicleConnectInfo message = (VehicleConnectInfo) ChargeSession.decode(mSessionType, dis);
                            if (message == null) {
                                ChargeSession.vehicleConnected=false;
                            } else {
                                ChargeSession.vehicleConnected = true;
                                ChargeSession.vehicleInfo = message;
                                LogUtil.d("获取车辆连接信息：" + message.toString());
                                sendAck(message);
                            }
                        } else {

                            // Decoded before the listener check, so with no callback bound the
                            // frame is still decoded, but no ack is sent and no ChargeSession
                            // state changes.
                            SocketMessage message = ChargeSession.decode(mSessionType, dis);
                            if (listener != null) {
                                if (message == null) {
                                    listener.onMessageFailed(mSessionType);
                                } else {
                                    listener.onMessageReceived(mSessionType, message);
                                    sendAck(message);
                                    // Charge info is recorded as the latest and marks charging.
                                    // The vehicle listener is told to start charging only when
                                    // ChargeSession.isChargeComplete returns true for that pile
                                    // and gun.
                                    if (mSessionType == 52) {
                                        ChargeInfoMessage chargeInfo = (ChargeInfoMessage) message;
                                        ChargeSession.currentChargeInfo = chargeInfo;
                                        ChargeSession.isCharging = true;
                                        if (vehicleListener != null) vehicleListener.updateChargeInfo(chargeInfo.getPileCode(), chargeInfo.getGunId());
                                        if(vehicleListener != null && ChargeSession.isChargeComplete(chargeInfo.getPileCode(), chargeInfo.getGunId())){

                                            vehicleListener.startCharging();
                                        }

                                    } else if (mSessionType == 54) {
                                        ChargeSession.isCharging = false;
                                        if (vehicleListener != null) vehicleListener.stopCharging();

                                    } else if (mSessionType == 40) {
                                        ChargeGunStatusMessage msg =
                                                (ChargeGunStatusMessage) message;
                                        // Only gun statuses 0, 6 and 7 end the charging state;
                                        // other statuses leave it unchanged.
                                        if (msg.getStatus() == 0 || msg.getStatus() == 6 || msg.getStatus() == 7) {
                                            ChargeSession.isCharging = false;
                                            if (vehicleListener != null) vehicleListener.stopCharging();
                                        }
                                    } else if (mSessionType == 55) {
                                        ChargeSession.isCharging = false;
                                        if (vehicleListener != null) vehicleListener.stopCharging();
                                    } else if (mSessionType == 110) {
                                        BookResponse bookPower = (BookResponse) message;
                                        // A booking reply is saved and reported only when its
                                        // result is 0.
                                        if (bookPower.getResult() == 0) {
                                            ChargeSession.saveBookResponse(bookPower);
                                            if (vehicleListener != null) vehicleListener.onBookSuccess();
                                        }

                                    }
                                }
                            }
                        }
                    }

                } catch (EOFException e) {
                    // EOFException is caught before IOException, so a stream ended by the server
                    // stops the reader without reporting a failed handshake.
                    LogUtil.e("返回数据已读取完毕。" + e.getMessage());
                } catch (IOException e) {
                    LogUtil.e("处理 Socket 服务器返回数据异常:"
                            + e.getMessage());
                    e.printStackTrace();
                    // Other read errors, including the one a closed socket raises in a blocked
                    // read, report a failed handshake with id 97, which SocketBaseActivity handles
                    // by clearing handshakeSuccess.
                    if (listener != null) {
                        listener.onHandshakeFailed(97);
                    }
                }
            }
        }
    }

    /**
     * Called from the init thread, from the reader for acks, from the heartbeat thread and from
     * callers' worker threads. It returns false when there is no socket or the write throws; the
     * length is taken from the message before writing and passed to MessageEncoder.
     */
    public boolean sendMessage(SocketMessage message) {
        int messageLength = message.getLength();

        try {
            if (socketRef == null || socketRef.get() == null) {
                return false;
            }
            Socket socket = socketRef.get();
            if (!socket.isClosed() && !socket.isOutputShutdown()) {
                OutputStream os = socket.getOutputStream();
                DataOutputStream dos = new DataOutputStream(os);
                MessageEncoder.encode(message, messageLength, dos);
            }

            return true;
        } catch (IOException e) {
            LogUtil.e("io异常："+e.getMessage());
            return false;
        }

    }

    @Override

    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Once the last screen has unbound, the connection and the heartbeat end with the service; the
     * next screen that binds a new one connects again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disconnect();
        if (heartbeatLooper != null) {
            heartbeatLooper.quit();
        }
        startCount = 0;
        // Also makes sendSocketMessage reconnect instead of writing until a new handshake
        // succeeds.
        SocketBaseActivity.firstConnect = true;
        SocketBaseActivity.handshakeSuccess = false;
    }


    public void setVehicleListener(SocketListener vehicleListener) {
        this.vehicleListener = vehicleListener;
    }


    class HeartbeatMonitor extends Thread {
        @Override
        public void run() {
            super.run();

            // Gives this thread its own looper so that both handlers below post to it; the looper
            // is kept so onDestroy can quit it and end the thread.
            Looper.prepare();
            heartbeatLooper = Looper.myLooper();
            final Handler handler = new Handler();
            Runnable checkHeartbeat = new Runnable() {
                @Override
                public void run() {
                    // The reader updates lastHeartbeatTime for any valid frame, so this reconnects
                    // only after 90 seconds with nothing received; the check repeats every 90
                    // seconds either way.
                    if (System.currentTimeMillis() - lastHeartbeatTime >= 90000L) {

                        LogUtil.d("run: ===========90秒未收到心跳,socket重置===========");
                        reconnect();
                    }
                    handler.postDelayed(this, 90000L);
                }
            };
            final Handler heartbeatHandler = new Handler();
            Runnable sendHeartbeat = new Runnable() {
                @Override
                public void run() {
                    // After a failed send this reconnects and leaves heartbeatSent false, so each
                    // later tick reconnects again until startHeartbeat sets the flag after a new
                    // handshake.
                    if (!heartbeatSent) {
                        LogUtil.d("run: ===========发送心跳失败===========" + Thread.currentThread().getId());
                        reconnect();
                    } else {
                        heartbeatSent = sendMessage(new HeartbeatMessage());
                        LogUtil.d("run: ===========发送心跳===========" + Thread.currentThread().getId());
                    }
                    heartbeatHandler.postDelayed(this, 30000L);
                }
            };
            // The first heartbeat goes out 30 seconds after the monitor starts, and the first
            // silence check runs after 90 seconds.
            heartbeatHandler.postDelayed(sendHeartbeat, 30000L);

            handler.postDelayed(checkHeartbeat, 90000L);

            Looper.loop();
        }
    }

    /**
     * Called after each successful handshake. It always re-arms heartbeatSent but creates the
     * monitor thread only once per service lifetime, so reconnects reuse the running monitor.
     */
    public void startHeartbeat() {
        heartbeatSent = true;
        if (startCount <= 0) {
            HeartbeatMonitor monitor = new HeartbeatMonitor();
            monitor.start();
        }
        startCount++;
    }
}

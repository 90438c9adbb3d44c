/*
 * Speaks a comma-separated, newline-terminated text protocol with a table server over a
 * ConnectionStream. joinGame runs a blocking handshake that fills tableId and playerId. After
 * that, poll must be called repeatedly: it reads from the stream, splits the data into lines in a
 * shared queue, handles one line per call and turns it into numbered Packets for the game's
 * network manager. Outgoing calls go through sendLine, which adds a "<sessionKey>,<playerId>,"
 * prefix and sends nothing until both ids are set. Two timers drive keep-alive pings and a 120 s
 * inactivity disconnect, and leaveGame and clearConnection tear the session down.
 */
package com.landevel.client.framework.network;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;

import java.util.Enumeration;
import java.util.Vector;

/** Game-specific application protocol running on top of the generic network stream. */
public final class GameClientProtocol {

    // ── incoming message prefixes (server → client) ──
    private static String pingHeader              = "ping";
    private static String pongHeader              = "pong";
    private static String sendAllHeader           = "sendAll";
    private static String viewerSendAllHeader     = "ViewerSendAll";
    private static String joinedHeader            = "joined";
    private static String leaveHeader             = "leave";
    private static String clientDisconnectedHdr   = "client_disconnected";
    private static String moneyHeader             = "money";
    private static String tableinfoHeader         = "tableinfo_r";
    private static String newGameHeader           = "newgame";
    private static String endGameHeader           = "FINISHED";
    private static String chatHeader              = "chat";
    private static String gameBroadcastHeader     = "gameBC";
    private static String broadcastHeader         = "broadcast";
    private static String gameStateRequestHeader  = "GameStateRequest";
    private static String gameStateReplyHeader    = "GameStateReply";
    private static String errorHeader             = "error";

    // ── outgoing message prefixes (client → server) ──
    private static String pingMessage             = "ping";
    private static String pongMessage             = "pong";
    private static String gameMessage             = "sendAll";
    private static String sitMessage              = "sit";
    private static String chatMessage             = "chat";
    private static String gameResultMessage       = "gameResult";
    private static String gameStateRequest        = "GameStateRequest";
    private static String gameStateReply          = "GameStateReply";
    private static String changeMoneyMessage      = "cash";
    private static String clientTimedOut           = "timeout_disconnection";

    /**
     * Set by setConnection; joinGame and readMessage call it directly, so setConnection must be
     * called before joinGame.
     */
    private ConnectionStream connection;
    /**
     * Holds lines received but not yet handled; processMessages fills it, and it is consumed by
     * joinGame during the handshake and by poll afterwards, one line per call.
     */
    private StringQueue msgQueue = new StringQueue();

    /**
     * isJoined tests that tableId and playerId are both non-empty; tableId comes from the join
     * reply and playerId from the enter line.
     */
    private String tableId = "";
    private String playerId = "";
    /**
     * A value of -1 means no seat; it is set by a joined line naming this user or by setSeatIndex,
     * and handleClientDisconnected compares against it.
     */
    private int seatIndex;
    /**
     * Built during the handshake as sessionKey,playerId and put in front of every line that
     * sendLine sends.
     */
    private String sendPrefix;
    /**
     * A single receive reads at most 6144 bytes.
     */
    private byte[] recbuf = new byte[6144];
    /**
     * timer1 paces pings (15000 ms, started with true); timer2 is the 120000 ms inactivity limit
     * that poll restarts on each handled line.
     */
    private Timer timer1 = new Timer();
    private Timer timer2 = new Timer();
    /**
     * True once a pong has come back since the last ping; a new ping goes out only then, so at
     * most one ping is outstanding.
     */
    private boolean waitPong;

    public GameClientProtocol() {
        // Starts unseated.
        seatIndex = -1;
    }

    /**
     * Closes and drops the stream and clears both ids, which makes isJoined false; seatIndex, the
     * queue and the timers are left as they are.
     */
    public final void clearConnection() {
        if (connection != null) connection.close();
        connection = null;
        tableId = "";
        playerId = "";
    }

    /** Hands over the stream that the next join goes through, closing the one before. */
    public final void setConnection(ConnectionStream stream) {
        // Closing first ends any previous session before the new stream is used.
        clearConnection();
        connection = stream;
    }

    /**
     * Join a table session.
     * Returns 1 on success, otherwise an error code.
     */
    public final int joinGame(String joinCommand, String persUid, int timeout,
                              String okResponse, String sessionKey, String token, String status) {
        // 0 keeps the loop going; 1 is success, 2 join refused, 3 stream closed or receive failed,
        // 5 join reply not ok, 6 stream open but not ready.
        int result = 0;
        // Counts the two handshake lines seen, the join reply and the enter line; both can arrive
        // in the same pass.
        int matched = 0;

        if (connection.isOpen()) {
            if (!connection.isReady()) result = 6;
        } else {
            result = 3;
        }

        int attempts = 0;
        String joinRequest = "";

        // At most 300 passes with a 10 ms sleep each, so the handshake gives up after roughly 3 s
        // plus receive time and returns 0 if the lines never came, with the failure cleanup below.
        while (attempts++ < 300 && 0 == result) {
            int recType = readMessage();
            if (1 == recType) {
                if (msgQueue.size() > 0) {
                    // Only the head of the queue is tested, once per tag per pass.
                    if (msgQueue.peek().startsWith(joinCommand)) {
                        // okResponse is matched from two characters past the first space, skipping
                        // the space and one separator: if the first space is at index 4, the match
                        // starts at index 6.
                        if (msgQueue.peek().startsWith(okResponse, msgQueue.peek().indexOf(' ') + 2)) {
                            // Setting tableId here is half of what isJoined needs.
                            tableId = sessionKey;
                            // Sent straight to the stream because sendLine sends nothing until
                            // both ids are set.
                            joinRequest = sessionKey + "," + status + "," + token + "\n";
                            connection.send(joinRequest.getBytes());
                            joinRequest.length();
                        } else {
                            result = 5;
                        }
                        matched++;
                        msgQueue.removeFirst();
                    }
                }

                String tag = "enter";
                if (msgQueue.size() > 0) {
                    if (msgQueue.peek().startsWith(tag)) {
                        // playerId is the text between the first and second comma: "enter,42,x"
                        // gives "42". The line needs a second comma.
                        int begIndex = msgQueue.peek().indexOf(',') + 1;
                        int endIndex = msgQueue.peek().indexOf(',', begIndex);
                        playerId = msgQueue.peek().substring(begIndex, endIndex);
                        sendPrefix = sessionKey;
                        sendPrefix = sendPrefix + "," + playerId;
                        matched++;
                        msgQueue.removeFirst();
                    }
                }

                // An exact refusal line ends the handshake at once with 2, returning before the
                // cleanup below runs, so the stream and ids are left as they are.
                if (msgQueue.size() > 0 && msgQueue.peek().equals("Cannot join the game")) {
                    result = 2;
                    msgQueue.removeFirst();
                    return result;
                }
                // Lines matching neither tag are discarded one per pass, but only until both
                // handshake lines are found, so later lines stay queued for poll.
                if (matched < 2 && msgQueue.size() > 0 && !msgQueue.peek().startsWith(joinCommand)
                        && !msgQueue.peek().startsWith(tag)) {
                    msgQueue.removeFirst();
                }
            } else {
                // Any status other than 1 (2 for error replies, 9 for a failed receive) ends the
                // handshake as 3.
                Log.write("Network receive loop abanded.");
                result = 3;
            }
            // Packet 1 is dispatched once here, and result 1 stops the loop.
            if (matched == 2) {
                result = 1;
                dispatch(new Packet(1));
            }
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }

        if (1 == result) {
            waitPong = false;
            // The first ping goes out right after joining; with waitPong false, the next ping
            // waits for its pong.
            sendLine(pingHeader);
            timer1.startTimer(15000L, true);
            timer2.startTimer(120000L, false);
        } else {
            // On any failure other than the early refusal return, the queue, ids and stream are
            // all dropped.
            msgQueue.clear();
            tableId = "";
            playerId = "";
            clearConnection();
        }
        return result;
    }

    /** Leave the game server. */
    public final void leaveGame() {
        // Has no effect unless joined, so a second call does nothing.
        if (!isJoined()) return;
        msgQueue.clear();
        clearConnection();
        tableId = "";
        playerId = "";
        seatIndex = -1;
        timer2.stop();
        // Packet 2 is dispatched after the state is cleared; the caller then blocks for 2 s.
        dispatch(new Packet(2));
        try {
            Thread.sleep(2000);
        } catch (Exception e) {
        }
    }

    /** Check if joined to game server. */
    public final boolean isJoined() {
        return tableId.length() > 0 && playerId.length() > 0;
    }

    /** Sit to a chair in a game server. */
    public final void sit(int tableType, int chair) {
        // sit(3, 1) sends "<prefix>,sit,3,1".
        StringBuffer sb = new StringBuffer(sitMessage);
        sb.append(",").append(tableType).append(",").append(chair);
        sendLine(sb.toString());
    }

    /** Send data to all players on the server. */
    public final void sendAll(String data) {
        StringBuffer sb = new StringBuffer(gameMessage);
        sb.append(",").append(data);
        sendLine(sb.toString());
    }

    /** Send chat to a table. */
    public final void sendChat(String chat) {
        StringBuffer sb = new StringBuffer(chatMessage);
        sb.append(",").append(chat);
        sendLine(sb.toString());
    }

    /** Request a reconnecting player for a game state. */
    public final void requestGameState() {
        // Goes out as sendAll,GameStateRequest; the same text after an incoming sendAll header
        // becomes packet 13 in handleGameState.
        sendAll(gameStateRequest);
    }

    /** Send reply to a GameStateRequest. */
    public final void sendGameStateReply(String reply) {
        // Sent as sendAll,GameStateReply,<reply>; handleGameState turns the incoming form into
        // packet 14 carrying <reply>.
        StringBuffer sb = new StringBuffer(gameStateReply);
        sb.append(",").append(reply);
        sendAll(sb.toString());
    }

    /** Send game results to the server. */
    public final void sendGameResult(Vector vector) {
        String msg = gameResultMessage;
        // Scores are numbered by position: [10, 5] gives "gameResult,0,10,1,5" and an empty vector
        // gives just "gameResult". Every element must be an Integer or the cast throws.
        for (int i = 0; i < vector.size(); i++) {
            int score = ((Integer)vector.elementAt(i)).intValue();
            msg = msg + "," + i + "," + score;
        }
        sendLine(msg);
    }

    /** Main loop. */
    public final void poll() {
        // Nothing is read or timed before joinGame succeeds.
        if (!isJoined()) return;

        // no activity for a long time — disconnect
        if (timer2.tick()) {
            dispatch(new Packet(0));
            sendLine(clientTimedOut);
            leaveGame();
            return;
        }

        // ping the server
        if (timer1.tick() && waitPong) {
            waitPong = false;
            sendLine(pingMessage);
        }

        // At most one queued line is handled per call, even if one receive queued several.
        int recType = readMessage();
        switch (recType) {
            case 1:
                if (msgQueue.size() > 0) {
                    // Status 1 also comes with 0 bytes, so only a handled line restarts the 120 s
                    // inactivity timer.
                    timer2.startTimer(120000L, false);
                    String msg = msgQueue.peek();
                    handleMessage(msg);
                    msgQueue.removeFirst();
                }
                break;
            // 9 means receive returned a negative count; status 2 matches no case and nothing is
            // done.
            case 9:
                dispatch(new Packet(0));
                leaveGame();
                break;
        }
    }

    /** Pass a packet to the game host. */
    private static void dispatch(Packet packet) {
        Game.getNetworkManager().enqueue(packet);
    }

    /**
     * Returns 1 after a receive of 0 bytes or after queuing data, 2 for the bare error replies or
     * for data with no newline, and 9 when receive reports a negative count.
     */
    private int readMessage() {
        int result = 9;
        // The buffer is zeroed before every receive.
        for (int i = 0; i < recbuf.length; i++) {
            recbuf[i] = 0;
        }
        int bytesReceived = connection.receive(recbuf);
        if (0 <= bytesReceived) {
            if (0 < bytesReceived) {
                // Decoded with the platform default charset.
                String recMessage = new String(recbuf, 0, bytesReceived);
                if (recMessage.equals("error")) {
                    result = 2;
                    return result;
                }
                if (recMessage.lastIndexOf('\n') == -1) {
                    String str;
                    // The complaint goes straight to the stream without the session prefix, and
                    // the received data is not queued.
                    connection.send((str = "server_message_error," + recMessage + "\n").getBytes());
                    str.length();
                    result = 2;
                    return result;
                }
                if (recMessage.equals("client_message_error")) {
                    result = 2;
                    return result;
                }
                processMessages(recMessage);
            }
            result = 1;
        }
        return result;
    }

    /**
     * With sessionKey "T1" and playerId "42", sendChat("hi") sends "T1,42,chat,hi\n"; before the
     * handshake completes nothing is sent.
     */
    private void sendLine(String data) {
        if (!isJoined()) return;
        StringBuffer result = new StringBuffer(sendPrefix).append(",");
        result.append(data).append("\n");
        connection.send(result.toString().getBytes());
        result.length();
    }

    /** Splits received data into lines and queues them for parsing. */
    private void processMessages(String message) {
        // Guarantees a trailing newline before splitting.
        if (message.lastIndexOf('\n') == -1) {
            message += '\n';
        }
        Vector temp;
        Enumeration e = (temp = StringUtil.split(message, '\n')).elements();
        while (e.hasMoreElements()) {
            String nextElement;
            // Empty pieces, such as the one after a trailing newline, are skipped. Text after the
            // last newline is queued as a full line, and nothing is kept for the next receive.
            if (!(nextElement = (String)e.nextElement()).equals("")) {
                msgQueue.add(nextElement);
            }
        }
    }

    /** Handle a single string message from the server's data stream. */
    private void handleMessage(String message) {
        // Each cut at header length plus one drops the header and its separator, e.g.
        // "money,3,1500" passes "3,1500"; a line that is only a header makes substring throw into
        // the catch below.
        try {
            if (message.startsWith(pingHeader)) {
                replyPong();
            } else if (message.startsWith(pongHeader)) {
                markPongReceived();
            } else if (message.startsWith(sendAllHeader)) {
                String trimmed = message.substring(sendAllHeader.length() + 1);
                handleGameState(trimmed);
            } else if (message.startsWith(viewerSendAllHeader)) {
                String trimmed = message.substring(viewerSendAllHeader.length() + 1);
                handleGameState(trimmed);
            } else if (message.startsWith(joinedHeader)) {
                String trimmed = message.substring(joinedHeader.length() + 1);
                handleJoined(trimmed);
            } else if (message.startsWith(leaveHeader)) {
                String trimmed = message.substring(leaveHeader.length() + 1);
                handleLeave(trimmed);
            } else if (message.startsWith(clientDisconnectedHdr)) {
                String trimmed = message.substring(clientDisconnectedHdr.length() + 1);
                handleClientDisconnected(trimmed);
            } else if (message.startsWith(moneyHeader)) {
                String trimmed = message.substring(moneyHeader.length() + 1);
                handleMoney(trimmed);
            } else if (message.startsWith(tableinfoHeader)) {
                String trimmed = message.substring(tableinfoHeader.length() + 1);
                handleTableInfo(trimmed);
            } else if (message.startsWith(newGameHeader)) {
                String trimmed = message.substring(newGameHeader.length() + 1);
                handleNewGame(trimmed);
            } else if (message.startsWith(endGameHeader)) {
                handleFinished();
            } else if (message.startsWith(chatHeader)) {
                String trimmed = message.substring(chatHeader.length() + 1);
                handleChat(trimmed);
            } else if (message.startsWith(gameBroadcastHeader)) {
                // Like the other branches, this drops the header and its comma: "gameBC,abc" passes
                // "abc" on to handleGameState.
                String trimmed = message.substring(message.indexOf(",") + 1);
                handleGameState(trimmed);
            } else if (message.startsWith(broadcastHeader)) {
                String trimmed = message.substring(broadcastHeader.length() + 1);
                handleBroadcast(trimmed);
            } else if (message.startsWith(errorHeader)) {
                String trimmed = message.substring(errorHeader.length() + 1);
                handleError(trimmed);
            } else {
                // Lines with none of the known prefixes go whole to handleGameState.
                handleGameState(message);
            }
        } catch (Exception e) {
            // A parse failure in any handler ends up here; poll still removes the line, so it is
            // lost.
            System.out.println("ERROR:: Message = > " + message);
            Log.write("Unable to handle recv message.=>" + e);
        }
    }

    /** Reply a PONG to the server. */
    private void replyPong() {
        sendLine(pongMessage);
    }

    private void markPongReceived() {
        // poll reads this flag before sending the next ping.
        waitPong = true;
    }

    /** Handle a game data packet. */
    private void handleGameState(String packet) {
        try {
            // Inside game data, GameStateRequest becomes packet 13, GameStateReply,<x> becomes
            // packet 14 with x, and anything else becomes packet 4 with the whole text; exceptions
            // here are dropped silently.
            if (packet.startsWith(gameStateRequestHeader)) {
                dispatch(new Packet(13));
            } else if (packet.startsWith(gameStateReplyHeader)) {
                String trimmed = packet.substring(gameStateReplyHeader.length() + 1);
                dispatch(new Packet(14, trimmed));
            } else {
                dispatch(new Packet(4, packet));
            }
        } catch (Exception e) {
        }
    }

    /** Process "joined" packet from server. */
    private void handleJoined(String message) {
        // Fields are name,seat,third,fourth: "alice,2,500,abc" dispatches 6 with 2, then 5 with 2
        // if alice is this user ignoring case, then 8 with "alice", 9 with "500" and 10 with
        // "abc". Fewer than four fields throw after the earlier packets were sent.
        Vector v = StringUtil.split(message, ',');
        int ind = Integer.parseInt((String)v.elementAt(1));
        dispatch(new Packet(6, ind));
        if (Game.getNetworkManager().getUsername().toLowerCase().equals(((String)v.elementAt(0)).toLowerCase())) {
            seatIndex = ind;
            dispatch(new Packet(5, seatIndex));
        }
        dispatch(new Packet(8, ind, (String)v.elementAt(0)));
        dispatch(new Packet(9, ind, (String)v.elementAt(2)));
        dispatch(new Packet(10, ind, (String)v.elementAt(3)));
    }

    /** Handle "leave" packet. */
    private void handleLeave(String playerIndex) {
        int ind = Integer.parseInt(playerIndex);
        dispatch(new Packet(7, ind));
    }

    /** Handle "client_disconnected" packet. */
    private void handleClientDisconnected(String playerIndex) {
        int ind = Integer.parseInt(playerIndex);
        // A disconnect of this client's own seat leaves the session instead of reporting packet 7.
        if (ind == seatIndex) {
            leaveGame();
            return;
        }
        dispatch(new Packet(7, ind));
    }

    /** Handle "money" packet. */
    private void handleMoney(String message) {
        String m = message;
        // "3,1500" dispatches packet 9 for seat 3 with "1500", the same packet type the third
        // joined field uses.
        int ind = Integer.parseInt(message.substring(0, m.indexOf(',')));
        String s = m.substring(m.indexOf(',') + 1);
        dispatch(new Packet(9, ind, s));
    }

    /** Handle "tableinfo_r" packet. */
    private void handleTableInfo(String message) {
        dispatch(new Packet(11, message));
    }

    /** Handle "newgame" packet. */
    private void handleNewGame(String message) {
        int gameNumber;
        // "7,abc" gives packet 16 with 7 and "abc"; "7" alone gives 7 and an empty string.
        if (message.indexOf(',') != -1) {
            gameNumber = Integer.parseInt(message.substring(0, message.indexOf(',')));
            dispatch(new Packet(16, gameNumber, message.substring(message.indexOf(',') + 1)));
        } else {
            gameNumber = Integer.parseInt(message);
            dispatch(new Packet(16, gameNumber, ""));
        }
    }

    /** Handle "FINISHED" packet. */
    private void handleFinished() {
        dispatch(new Packet(17));
    }

    /** Handle "chat" packet. */
    private void handleChat(String chatStr) {
        dispatch(new Packet(18, chatStr));
    }

    /** Tells the table to start the round ("do_start"). */
    public final void doStart() {
        sendLine("do_start");
    }

    /** Tells the table the round is over ("do_finish"); the server answers FINISHED. */
    public final void doFinish() {
        sendLine("do_finish");
    }

    /** Sets how many seats the table has ("number_of_seats,<n>"). */
    public final void setNumberOfSeats(int seats) {
        sendLine(new StringBuffer("number_of_seats").append(",").append(seats).toString());
    }

    /** Send a cash amount to the server. */
    public final void sendCash(int amount) {
        String s1 = changeMoneyMessage;
        // sendCash(250) sends "<prefix>,cash,250".
        String s2 = new Integer(amount).toString();
        sendLine(s1 + "," + s2);
    }

    /** Set the seat index of me in the game server. */
    public final void setSeatIndex(int index) {
        // Sets the seat that handleClientDisconnected compares against.
        seatIndex = index;
    }

    /** Handle server side errors. */
    private void handleError(String message) {
        // Checked in order and the first match wins: 0 for no seats, 1 for seat busy, 2 for a
        // running game, 3 for any of the four money errors; other errors dispatch nothing.
        if (message.startsWith(noSeatsAvaliable)) {
            dispatch(new Packet(19, 0));
            return;
        }
        if (message.startsWith(selected_sit_place_busy)) {
            dispatch(new Packet(19, 1));
            return;
        }
        if (message.startsWith(cannotJoinOngoingGame)) {
            dispatch(new Packet(19, 2));
            return;
        }
        if (message.startsWith(cannotWithdrowFromAccount) || message.startsWith(notEnougthMoney) ||
            message.startsWith(tooBigMoney) || message.startsWith(noMoneyToPlay)) {
            dispatch(new Packet(19, 3));
        }
    }

    /** Handle broadcast message from server. */
    private void handleBroadcast(String message) {
        dispatch(new Packet(20, message));
    }

    /**
     * Prefixes that handleError compares against the text after "error,".
     */
    private static String noSeatsAvaliable = "No seats available";
    private static String selected_sit_place_busy = "selected sit place busy";
    private static String cannotJoinOngoingGame = "Cannot join ongoing game";
    private static String cannotWithdrowFromAccount = "Cannot withdrow money from account";
    private static String notEnougthMoney = "Not enougth money";
    private static String tooBigMoney = "Too big money";
    private static String noMoneyToPlay = "No money to play";
}

/*
 * Runs the table protocol over a Transport. waitForJoin consumes the server's game line and
 * "enter" line, sets userName, userId and the "userName,userId" prefix that make isJoined true,
 * and then arms the ping and idle timers. After that, poll is called repeatedly: each call checks
 * both timers, takes at most one line from the inbox, and dispatch picks a handler by the line's
 * prefix. The handlers turn lines into NetEvents posted to Game.getNetworkManager(). Outgoing
 * commands go through send as "prefix,command,args" lines, and only while joined. leaveTable
 * clears the join state, which stops both poll and send.
 */
package com.landevel.client.framework.network;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;

import java.util.Enumeration;
import java.util.Vector;

public final class ProtocolHandler {

	// Construction.
	public ProtocolHandler() {
		// -1 marks no seat; handleJoined and setSeat assign it and leaveTable restores it.
		mySeat = -1;
	}

	public final void reset() {
		// Afterwards conn is null, and waitForJoin and receive both read conn, so a transport has
		// to be in place before either runs again.
		conn = null;
	}

	/**
	 * Returns 1 once the game line and the "enter" line have both been consumed. Returns 2 on
	 * "Cannot join the game", 3 when not connected or receive fails, and 5 when the session id
	 * differs. If it is connected with an error, the code starts at 6 and the loop is skipped.
	 * Otherwise it makes at most 300 passes with a 10 ms sleep, about 3 s plus receive time.
	 */
	public final int waitForJoin(String gameName, String gameVersion, int gameId,
		String sessionId, String userName, String userId, String clientId) {
		// A nonzero code set before the loop (3 or 6) skips it, falling straight to the cleanup at
		// the end.
		int resultCode = 0;
		if (conn.isConnected()) {
			if (conn.hasError()) {
				resultCode = 6;
			}
		} else {
			resultCode = 3;
		}
		// count tallies the two handshake lines across passes and reaches 2 only once both the
		// game line and the enter line have left the inbox.
		int count = 0;
		int loop = 0;
		while (loop++ < 300 && 0 == resultCode) {
			int status = this.receive();
			if (1 == status) {
				if (this.inbox.size() > 0) {
					// The line must start with gameName; a line shorter than gameName makes
					// substring throw, and this method does not catch it.
					if (gameName.equals(this.inbox.peek().substring(0, gameName.length()))) {
						// The session id is read from two characters past the first space; e.g.
						// for "table1 #s42 open" and sessionId "s42", indexOf(' ') is 6, the text
						// from index 8 is "s42 open", and its first three characters match.
						if (sessionId.equals(this.inbox.peek().substring(this.inbox.peek().indexOf(' ')+2).substring(0, sessionId.length()))) {
							// Storing userName is half of isJoined; the other half is userId from
							// the enter line.
							this.userName = userName;
							StringBuffer buffer = new StringBuffer(String.valueOf(userName));
							buffer.append(",");
							buffer.append(String.valueOf(clientId));
							buffer.append(",");
							buffer.append(String.valueOf(userId));
							buffer.append("\n");
							// The reply is built but not sent.
							buffer.toString().getBytes();
							buffer.length();
						} else {
							resultCode = 5;
						}
						count++;
						this.inbox.remove();
					}
					if (this.inbox.size() > 0) {
						String command = "enter";
						if (command.equals(this.inbox.peek().substring(0, command.length()))) {
							// userId is the text between the first two commas; e.g. "enter,17,x"
							// gives index 5, index2 8 and userId "17". A line with one comma gives
							// index2 -1, and substring throws.
							int index = this.inbox.peek().indexOf(',');
							int index2 = this.inbox.peek().indexOf(',', index+1);
							this.userId = this.inbox.peek().substring(index+1, index2);
							// The prefix becomes "userName,userId", e.g. "ann,17", and send puts
							// it at the head of every outgoing line.
							this.prefix = userName;
							this.prefix = new StringBuffer().append(this.prefix).append(',').append(this.userId).toString();
							count++;
							this.inbox.remove();
						}
					}

					if (this.inbox.size() > 0 && this.inbox.peek().equals("Cannot join the game")) {
						return 2;
					}
				}
			} else {
				Logger.log("Network receive loop abanded.");
				resultCode = 3;
			}
			// Event 1 is posted in the pass that consumes the second handshake line, and the loop
			// ends because resultCode is no longer 0.
			if (count == 2) {
				resultCode = 1;
				postEvent(new NetEvent(1));
			}
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
		}

		if (1 == resultCode) {
			// send builds lines only while joined, so this ping has to follow the handshake that
			// set both names; pongReceived starts false, so poll sends no further ping until a
			// pong arrives.
			this.pongReceived = false;
			send(PING_CMD);
			this.pingTimer.start(15000, true);
			this.idleTimer.start(120000, false);
		} else {
			// Any other code empties the inbox and both names, leaving isJoined false.
			this.inbox.clear();
			this.userName = "";
			this.userId = "";
		}
		return resultCode;
	}

	public final void leaveTable() {
		// Acts only while joined, so repeated calls do nothing.
		if (isJoined()) {
			this.inbox.clear();
			this.userName = "";
			this.userId = "";
			this.mySeat = -1;
			this.idleTimer.stop();
			postEvent(new NetEvent(2)); // disconnected
			try {
				// The 2000 ms sleep blocks the calling thread, including poll and
				// NetworkClient.leaveGame.
				Thread.sleep(2000);
			} catch (Exception e) {
			}
		}
	}

	public final boolean isJoined() {
		// Both names must be non-empty; each is "" at construction, after a failed join and after
		// leaving.
		return userName.length() > 0 && userId.length() > 0;
	}

	public final void sitAt(int table, int seat) {
		// E.g. table 2, seat 5 sends "sit,2,5" behind the prefix.
		StringBuffer buffer = new StringBuffer(SIT_CMD);
		buffer.append(",").append(table)
				.append(",").append(seat);
		send(buffer.toString());
	}

	public final void sendAll(String message) {
		// Sent as "sendAll,message", the same prefix that dispatch routes to handleBroadcast on
		// receipt.
		StringBuffer buffer = new StringBuffer(SEND_ALL_CMD_ALT);
		buffer.append(",").append(message);
		send(buffer.toString());
	}

	public final void sendChat(String message) {
		StringBuffer buffer = new StringBuffer(CHAT_CMD_ALT);
		buffer.append(",").append(message);
		send(buffer.toString());
	}

	public final void requestGameState() {
		// Goes out as "sendAll,GameStateRequest"; on receipt dispatch strips "sendAll," and
		// handleBroadcast posts event 13.
		sendAll(GAME_STATE_REQUEST_CMD_ALT);
	}

	public final void replyGameState(String state) {
		// Wrapped in sendAll, so the line is "sendAll,GameStateReply,state", and a receiver's
		// handleBroadcast posts event 14 with text "state".
		StringBuffer buffer = new StringBuffer(GAME_STATE_REPLY_CMD_ALT);
		buffer.append(",").append(state);
		sendAll(buffer.toString());
	}

	public final void sendGameResult(Vector moneyInfo) {
		String command = GAME_RESULT_CMD;
		// Each entry adds its index and gain; e.g. [50, -20] gives "gameResult,0,50,1,-20".
		// Entries must be Integer objects or the cast throws, and a null entry fails on unboxing.
		for (int i = 0; i < moneyInfo.size(); i++) {
			int gains = (Integer) moneyInfo.elementAt(i);
			command = new StringBuffer().append(command).append(",")
					.append(i).append(",").append(gains).toString();
		}
		send(command);
	}

	public final void poll() {
		if (isJoined()) {
			// The timeout command is sent before leaveTable because leaveTable clears the names,
			// and send builds nothing once isJoined is false.
			if (this.idleTimer.poll()) {
				postEvent(new NetEvent(0)); // idle timeout
				send(TIMEOUT_DISCONNECT_CMD);
				leaveTable();
				return;
			}
			// A new ping goes out only when the timer fires and the previous ping has been
			// answered; clearing the flag makes the next ping wait for handlePong.
			if (this.pingTimer.poll() && this.pongReceived) {
				this.pongReceived = false;
				send(PING_CMD_ALT);
			}
			// Status 2 falls to default and leaves the inbox and join state untouched; 9 ends the
			// join.
			switch (receive()) {
			case 1:
				// Status 1 also covers zero bytes available, so the idle timer restarts only when
				// a line is dispatched.
				if (this.inbox.size() > 0) {
					this.idleTimer.start(120000, false);
					// Only the head line is handled per call; with several queued, each later poll
					// takes the next.
					String line = this.inbox.peek();
					this.dispatch(line);
					// dispatch catches its own exceptions, so this remove always runs and a
					// malformed line does not stay at the head.
					this.inbox.remove();
				}
				break;
			case 9:
				postEvent(new NetEvent(0)); // connection lost
				leaveTable();
				return;
			default:
				break;
			}
		}
	}

	private static void postEvent(NetEvent theEvent) {
		// Every event goes to the object Game.getNetworkManager() returns, whether it comes from
		// waitForJoin, poll or a handler.
		Game.getNetworkManager().addEvent(theEvent);
	}

	private int receive() {
		// 9 is kept when available() is negative, which poll treats as a lost connection; 0 bytes
		// yields 1 with nothing queued, and the three checks below yield 2.
		int result = 9;
		// The buffer is zeroed on each call before it is turned into a string.
		for (int i = 0; i < recvBuffer.length; i++) {
			recvBuffer[i] = 0;
		}
		int len = conn.available();
		if (0 <= len) {
			if (0 < len) {
				String lastRecv = new String(recvBuffer);
				if (lastRecv.equals("error")) {
					result = 2;
					return result;
				}

				// Text without any newline counts as an error, and nothing is queued.
				int mark = lastRecv.lastIndexOf('\n');
				if (mark == -1) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("server_message_error").append(",")
							.append(lastRecv).append("\n");
					// The error report is built but not sent.
					buffer.toString().getBytes();
					buffer.length();
					result = 2;
					return result;
				}

				if(lastRecv.equals("client_message_error"))
				{
					result = 2;
					return result;					
				}
				
				// Only text that passed all three checks reaches the inbox.
				queueLines(lastRecv);

			}
			result = 1;
		}
		return result;
	}

	private void send(String str) {
		if (isJoined()) {
			StringBuffer line = new StringBuffer(this.prefix);
			line.append(",").append(str).append("\n");
			// The line is built but not sent.
			line.toString().getBytes();
			line.length();
		}
	}

	private void queueLines(String text) {
		// A missing final newline is added before splitting; empty pieces are dropped, so blank
		// lines never enter the inbox.
		if (text.lastIndexOf('\n') == -1) {
			text = new StringBuffer().append(text).append('\n').toString();
		}
		Vector list = StringUtil.split(text, '\n');
		for (Enumeration li = list.elements(); li.hasMoreElements();) {
			String str = (String) li.nextElement();
			if (!str.equals("")) {
				this.inbox.add(str);
			}
		}
	}

	private void dispatch(String message) {
		try {
			// Prefixes are tested in this order and the first match wins. Each substring skips the
			// command and the comma after it, e.g. "leave,3" passes "3". A line equal to a bare
			// command such as "leave" makes substring throw, which the catch below logs.
			if (message.startsWith(PING_CMD)) {
				handlePing();
			} else if (message.startsWith(PONG_CMD)) {
				handlePong();
			} else if (message.startsWith(SEND_ALL_CMD)) {
				handleBroadcast(message.substring(SEND_ALL_CMD.length() + 1));
			} else if (message.startsWith(VIEWER_SEND_ALL_CMD)) {
				handleBroadcast(message.substring(VIEWER_SEND_ALL_CMD.length() + 1));
			} else if (message.startsWith(JOINED_CMD)) {
				handleJoined(message.substring(JOINED_CMD.length() + 1));
			} else if (message.startsWith(LEAVE_CMD)) {
				handleLeave(message.substring(LEAVE_CMD.length() + 1));
			} else if (message.startsWith(CLIENT_DISCONNECTED_CMD)) {
				handleClientDisconnected(message.substring(CLIENT_DISCONNECTED_CMD.length() + 1));
			} else if (message.startsWith(MONEY_CMD)) {
				handleMoney(message.substring(MONEY_CMD.length() + 1));
			} else if (message.startsWith(TABLE_INFO_CMD)) {
				handleTableInfo(message.substring(TABLE_INFO_CMD.length() + 1));
			} else if (message.startsWith(NEW_GAME_CMD)) {
				handleNewGame(message.substring(NEW_GAME_CMD.length() + 1));
			} else if (message.startsWith(FINISHED_CMD)) {
				handleFinished();
			} else if (message.startsWith(CHAT_CMD)) {
				handleChat(message.substring(CHAT_CMD.length() + 1));
			} else if (message.startsWith(GAME_BROADCAST_CMD)) {
				// This substring starts after the comma, so the comma is dropped.
				handleBroadcast(message.substring(message.indexOf(",") + 1));
			} else if (message.startsWith(BROADCAST_CMD)) {
				handleBroadcastMessage(message.substring(BROADCAST_CMD.length() + 1));
			} else if (message.startsWith(ERROR_CMD)) {
				handleError(message.substring(ERROR_CMD.length() + 1));
			} else {
				// Lines with no known prefix go to handleBroadcast whole, so they post event 4
				// unless they start with a game state command.
				handleBroadcast(message);
			}

		} catch (Exception e) {
			// Parse failures from any handler end here: the line is printed and logged, and events
			// the handler already posted stay posted.
			System.out.println(new StringBuffer().append("ERROR:: Message = > ").append(message).toString());
			Logger.log(new StringBuffer("Unable to handle recv message.=>").append(e).toString());
		}
	}

	private void handlePing() {
		send(PONG_CMD_ALT);
	}

	private void handlePong() {
		this.pongReceived = true;
	}

	private void handleBroadcast(String message) {
		try {
			// E.g. "GameStateReply,abc" posts event 14 with text "abc"; a bare "GameStateReply"
			// throws on substring and is swallowed here, posting nothing.
			if (message.startsWith(GAME_STATE_REQUEST_CMD)) {
				postEvent(new NetEvent(13));
			} else if (message.startsWith(GAME_STATE_REPLY_CMD)) {
				postEvent(new NetEvent(14, message.substring(GAME_STATE_REPLY_CMD.length() + 1)));
			} else {
				postEvent(new NetEvent(4, message));
			}
		} catch (Exception e) {
		}
	}

	private void handleJoined(String message) {
		Vector parts = StringUtil.split(message, ',');
		// E.g. "ann,2,500,ready" gives seat 2: event 6 with 2, then event 5 only if "ann" matches
		// the local user name ignoring case, then 8 "ann", 9 "500" and 10 "ready". With fewer than
		// four parts an exception reaches dispatch after the events already posted.
		int pos = Integer.parseInt((String) parts.elementAt(1));
		postEvent(new NetEvent(6, pos));

		if (Game.getNetworkManager().getUserName().toLowerCase().equals(((String)parts.elementAt(0)).toLowerCase())) {
			mySeat = pos;
			postEvent(new NetEvent(5, mySeat));
		}

		// Seat nick, money and status.
		postEvent(new NetEvent(8, pos, (String) parts.elementAt(0)));
		postEvent(new NetEvent(9, pos, (String) parts.elementAt(2)));
		postEvent(new NetEvent(10, pos, (String) parts.elementAt(3)));
	}

	private void handleLeave(String message) {
		postEvent(new NetEvent(7, Integer.parseInt(message)));
	}

	private void handleClientDisconnected(String message) {
		int pos = Integer.parseInt(message);
		// Losing the local seat leaves the table, which posts event 2; any other seat posts event
		// 7, as handleLeave does.
		if (pos == mySeat) {
			leaveTable();
		} else {
			postEvent(new NetEvent(7, pos));
		}
	}

	private void handleMoney(String message) {
		String str = message;
		// E.g. "3,1200" posts event 9 for seat 3 with text "1200", the same type handleJoined uses
		// for money.
		int index = Integer.parseInt(message.substring(0, str.indexOf(',')));
		String money = str.substring(str.indexOf(',') + 1);
		postEvent(new NetEvent(9, index, money));
	}

	private void handleTableInfo(String message) {
		postEvent(new NetEvent(11, message));
	}

	private void handleNewGame(String message) {
		NetEvent ev = null;
		// E.g. "2,data" gives event 16 with 2 and "data"; "2" alone gives 2 and an empty text.
		if (message.indexOf(',') != -1) {
			int currentPlayer = Integer.parseInt(message.substring(0, message.indexOf(',')));
			ev = new NetEvent(16, currentPlayer, message.substring(message.indexOf(',')+1));
		} else {
			int currentPlayer = Integer.parseInt(message);
			ev = new NetEvent(16, currentPlayer, "");
		}

		postEvent(ev);
	}

	private void handleFinished() {
		postEvent(new NetEvent(17));
	}

	private void handleChat(String message) {
		postEvent(new NetEvent(18, message));
	}

	public final void doStart() {
		send("do_start");
	}

	public final void doFinish() {
		send("do_finish");
	}

	public final void setNumberOfSeats(int seats) {
		send(new StringBuffer("number_of_seats").append(",").append(seats).toString());
	}

	public final void setSeat(int seatNumber) {
		mySeat = seatNumber;
	}

	private void handleError(String message) {
		NetEvent event = null;
		// Known errors map to event 19 with param 0 to 3, and the four money errors share 3.
		if (message.startsWith(NO_SEATS_MSG)) {
			event = new NetEvent(19, 0);
		} else if (message.startsWith(SEAT_BUSY_MSG)) {
			event = new NetEvent(19, 1);
		} else if (message.startsWith(JOIN_ONGOING_MSG)) {
			event = new NetEvent(19, 2);
		} else if (message.startsWith(WITHDRAW_FAIL_MSG)
				|| message.startsWith(NOT_ENOUGH_MONEY_MSG)
				|| message.startsWith(TOO_BIG_MONEY_MSG)
				|| message.startsWith(NO_MONEY_MSG)) {
			event = new NetEvent(19, 3);
		} else {
			// Other errors are ignored.
		}

		if (null != event) {
			postEvent(event);
		}
	}

	private void handleBroadcastMessage(String message) {
		postEvent(new NetEvent(20, message));
	}

	private Transport conn;
	private String userName = "";
	private String userId = "";
	private String prefix;
	private LineQueue inbox = new LineQueue();
	private int mySeat;

	private static String PING_CMD = "ping";
	private static String PONG_CMD = "pong";
	private static String SEND_ALL_CMD = "sendAll";
	private static String VIEWER_SEND_ALL_CMD = "ViewerSendAll";
	private static String JOINED_CMD = "joined";
	private static String LEAVE_CMD = "leave";
	private static String CLIENT_DISCONNECTED_CMD = "client_disconnected";
	private static String MONEY_CMD = "money";
	private static String TABLE_INFO_CMD = "tableinfo_r";
	private static String NEW_GAME_CMD = "newgame";
	private static String FINISHED_CMD = "FINISHED";
	private static String CHAT_CMD = "chat";
	private static String GAME_STATE_REQUEST_CMD = "GameStateRequest";
	private static String GAME_STATE_REPLY_CMD = "GameStateReply";
	private static String ERROR_CMD = "error";
	private static String SEAT_BUSY_MSG = "selected sit place busy";
	private static String GAME_BROADCAST_CMD = "gameBC";
	private static String NO_SEATS_MSG = "No seats available";
	private static String JOIN_ONGOING_MSG = "Cannot join ongoing game";
	private static String BROADCAST_CMD = "broadcast";
	private static String WITHDRAW_FAIL_MSG = "Cannot withdrow money from account";
	private static String NOT_ENOUGH_MONEY_MSG = "Not enougth money";
	private static String TOO_BIG_MONEY_MSG = "Too big money";
	private static String NO_MONEY_MSG = "No money to play";
	private static String PING_CMD_ALT = "ping";
	private static String PONG_CMD_ALT = "pong";
	private static String SEND_ALL_CMD_ALT = "sendAll";
	private static String SIT_CMD = "sit";
	private static String CHAT_CMD_ALT = "chat";
	private static String GAME_RESULT_CMD = "gameResult";
	private static String GAME_STATE_REQUEST_CMD_ALT = "GameStateRequest";
	private static String GAME_STATE_REPLY_CMD_ALT = "GameStateReply";
	private static String TIMEOUT_DISCONNECT_CMD = "timeout_disconnection";

	private byte[] recvBuffer = new byte[1024*6];
	/**
	 * Armed by waitForJoin after a join and polled by poll to pace pings.
	 */
	private Timer pingTimer = new Timer();
	private Timer idleTimer = new Timer();
	/**
	 * Set by handlePong and cleared whenever a ping is sent.
	 */
	private boolean pongReceived;
}

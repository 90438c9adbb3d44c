/*
 * Facade over one LobbyClient, one ProtocolHandler and a first-in, first-out list of NetEvents.
 * Lobby calls such as login, register, news, buddy and message requests pass straight to the
 * LobbyClient, and many wrappers turn its int result into a boolean that is true only for 0. Table
 * play goes to the ProtocolHandler. launchGame feeds it the lobby's game and session values to run
 * the join handshake. After that, pollProtocol must be called repeatedly to turn incoming lines
 * into events, which callers drain with nextEvent.
 */
package com.landevel.client.framework.network;

import java.util.Vector;

public abstract class NetworkClient {

	public NetworkClient() {
		this.protocol = new ProtocolHandler();
		this.game = new LobbyClient();
		this.events = new Vector();
		clearEvents();
	}

	// Protocol.
	public final boolean reset() {
		// Drops the handler's transport and discards queued events; lobby state is kept and the
		// result is always true.
		this.protocol.reset();
		clearEvents();
		return true;
	}

	// Lobby Client.
	public final int startGame(String account, String password, String server, String client, String version, boolean firstOption, boolean secondOption, String extra, StringBuffer reply) {
		return this.game.login(account, password, server, client, version, firstOption, secondOption, extra, reply);
	}

	public final int getResultCode() {
		// Returns the code from the lobby's logout call.
		return this.game.logout();
	}

	public final boolean isReady() {
		return this.game.isLoggedIn();
	}

	public final int connect(String account, String password, String name, String contact, int firstValue, String detail, String extra, int secondValue) {
		// Forwards to the lobby's register call with the arguments in the same order.
		return this.game.register(account, password, name, contact, firstValue, detail, extra, secondValue);
	}

	public final void fetchData(StringBuffer buffer) {
		this.game.getNews(buffer);
	}

	public final int pollStatus(int[] status) {
		int result = this.game.updateMoney();
		// status[0] is zeroed first and gets the lobby's money only when updateMoney returns 0;
		// e.g. a result of 4 leaves status[0] at 0. The array needs at least one slot.
		status[0] = 0;
		if (0 == result) {
			status[0] = this.game.getMoney();
		}
		return result;
	}

	public final int openRoom(String gameName, int level, String standViewer, boolean player) {
		return this.game.createGame(gameName, level, standViewer, player);
	}

	public final int selectRoom(String gameId) {
		return this.game.endGame(gameId);
	}

	public final int launchGame(String gameVersion, String gameId) {
		// Returns waitForJoin's code, where 1 means joined and the handler's ping and idle timers
		// are running.
		return this.protocol.waitForJoin(this.game.getGameName(), this.game.getGameVersion(), this.game.getGameId(), gameId, this.game.getSessionId(), this.game.getUserName(), gameVersion);
	}

	public final boolean readData(String name, StringBuffer buffer) {
		return 0 == this.game.getBuddyInfo(name, buffer);
	}

	// Protocol Wrapper.
	public final int leaveGame() {
		this.protocol.leaveTable();
		// Always 1; leaveTable does nothing when not joined and otherwise blocks for its pause
		// first.
		return 1;
	}

	public final boolean isJoined() {
		return this.protocol.isJoined();
	}

	public final void broadcast(String message) {
		this.protocol.sendAll(message);
	}

	public final boolean checkPair(String name, String note) {
		return 0 == this.game.editBuddyNote(name, note);
	}

	public final void startRound() {
		this.protocol.doStart();
	}

	public final void finishRound() {
		this.protocol.doFinish();
	}

	public final void setSeats(int n) {
		this.protocol.setNumberOfSeats(n);
	}

	public final void sendChat(String content) {
		this.protocol.sendChat(content);
	}

	public final void requestState() {
		this.protocol.requestGameState();
	}

	public final void replyState(String state) {
		this.protocol.replyGameState(state);
	}

	public final void sendResult(Vector moneyInfo) {
		this.protocol.sendGameResult(moneyInfo);
	}

	// Accessors.
	public final LobbyClient getGame() {
		return this.game;
	}

	public final ProtocolHandler getProtocol() {
		return this.protocol;
	}

	// Status.
	public final String getUserName() {
		return this.game.getUserName();
	}

	// Polling Protocol.
	public final void pollProtocol() {
		this.protocol.poll();
	}

	// Events
	public final void addEvent(NetEvent event) {
		// Queues a copy at the tail, so events come out in posting order.
		NetEvent cpy = new NetEvent(event);
		this.events.addElement(cpy);
	}

	public final NetEvent nextEvent() {
		if (this.events.size() == 0) {
			// Null on an empty queue ends a caller's drain loop.
			return null;
		}

		NetEvent ev = (NetEvent) this.events.firstElement();
		// Vector.indexOf matches by equals, which NetEvent inherits from Object, so this removes
		// the head element just read.
		this.events.removeElementAt(this.events.indexOf(ev));
		return ev;
	}

	private void clearEvents() {
		this.events.removeAllElements();
	}

	/*
	 * Wrappers around the lobby client; each returns true when the call
	 * yields 0.
	 */
	public final boolean readNext(StringBuffer buffer) {
		return 0 == this.game.getMessages(buffer);
	}

	public final boolean readStatus(StringBuffer buffer) {
		return 0 == this.game.getBuddies(buffer);
	}

	public final boolean readValue(String gateId, StringBuffer buffer) {
		return 0 == this.game.addBuddy(gateId, buffer);
	}

	public final boolean readList(String gateId, StringBuffer buffer) {
		return 0 == this.game.deleteBuddy(gateId, buffer);
	}

	public final boolean readRecord(String gateId, StringBuffer buffer) {
		return 0 == this.game.getMessage(gateId, buffer);
	}

	public final boolean checkValue(String sessionId, String message) {
		return 0 == this.game.sendMessage(sessionId, message);
	}

	public final boolean readDetail(String subject, StringBuffer buffer) {
		return 0 == this.game.deleteMessage(subject, buffer);
	}

	private ProtocolHandler protocol;
	private LobbyClient game;
	private Vector events;
}

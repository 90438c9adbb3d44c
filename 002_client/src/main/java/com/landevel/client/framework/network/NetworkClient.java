/*
 * Front end for the client's networking, split between two objects. A LobbyClient handles login,
 * registration, news, money, user games, buddies and messages, and a GameClientProtocol session
 * joins a table and carries in-game traffic. Lobby calls pass straight through, and the buddy and
 * message ones turn a status of 0 into true. Joining takes player details from the lobby side and
 * a stream from openStream, so a concrete subclass must supply that stream. Packets can be
 * buffered in a first-in, first-out queue through enqueue and dequeue, which reset also empties.
 */
package com.landevel.client.framework.network;

import java.util.Vector;

public abstract class NetworkClient {
   /**
    * Table-side protocol; joinGame gives it a new connection each time and reset clears it.
    */
   private GameClientProtocol session = new GameClientProtocol();
   private LobbyClient transport = new LobbyClient();
   /**
    * Holds Packet copies in arrival order, with the oldest at index 0.
    */
   private Vector messageQueue = new Vector();

   public NetworkClient() {
      this.clearQueue();
   }

   public final boolean reset() {
      // Clears the session connection and drops queued packets, but does not log out of the lobby.
      this.session.clearConnection();
      this.clearQueue();
      return true;
   }

   public final int login(String relay, String authField, String authDigest, String usernameField, String accountField, boolean hasPassword, boolean spectatorMode, String availableGames, StringBuffer resultBuffer) {
      return this.transport.login(relay, authField, authDigest, usernameField, accountField, hasPassword, spectatorMode, availableGames, resultBuffer);
   }

   public final int logout() {
      return this.transport.logout();
   }

   public final boolean isConnected() {
      return this.transport.isLoggedIn();
   }

   public final int register(String usernameField, String accountField, String relay, String host, int port, String authField, String authDigest, int playerTag) {
      return this.transport.register(usernameField, accountField, relay, host, port, authField, authDigest, playerTag);
   }

   public final void getNews(StringBuffer destination) {
      this.transport.getNews(destination);
   }

   public final int refreshMoney(int[] resultRef) {
      int gameStatus = this.transport.refreshMoney();
      // The out value is zeroed first so a failed refresh leaves no old amount; status 0 with a
      // balance of 250 gives resultRef[0] 250, and any other status gives 0.
      resultRef[0] = 0;
      if(gameStatus == 0) {
         resultRef[0] = this.transport.getMoney();
      }

      return gameStatus;
   }

   public final int createUserGame(String relay, int port, String channelInfo, boolean hasPassword) {
      return this.transport.createUserGame(relay, port, channelInfo, hasPassword);
   }

   public final int endUserGame(String query) {
      return this.transport.endUserGame(query);
   }

   public static int getProtocolVersion() {
      return 1;
   }

   public final int joinGame(String gameType, String packetString) {
      // In order, the join receives the lobby's player name, player tag and player count, then the
      // caller's packetString, then the session id, username and gameType.
      String gameList = this.transport.getPlayerName();
      String gameName = this.transport.getPlayerTag();
      int subscriptionCount = this.transport.getPlayerCount();
      String betTypeUserInfo = this.transport.getSessionId();
      String betOfferUserInfo = this.transport.getUsername();
      // The stream is attached before the join call, and each join opens a new one from the
      // subclass.
      this.session.setConnection(this.openStream());
      return this.session.joinGame(gameList, gameName, subscriptionCount, packetString, betTypeUserInfo, betOfferUserInfo, gameType);
   }

   public final int close() {
      this.session.leaveGame();
      // Reports 1 whatever leaveGame did.
      return 1;
   }

   public final boolean isOpen() {
      return this.session.isJoined();
   }

   public final void sendAll(String targetGame) {
      this.session.sendAll(targetGame);
   }

   public final void sendChat(String targetGame) {
      this.session.sendChat(targetGame);
   }

   public final void requestGameState() {
      this.session.requestGameState();
   }

   public final void sendGameStateReply(String requestingGame) {
      this.session.sendGameStateReply(requestingGame);
   }

   public final void sendGameResult(Vector result) {
      this.session.sendGameResult(result);
   }

   public final void startRound() {
      this.session.doStart();
   }

   public final void finishRound() {
      this.session.doFinish();
   }

   public final void setSeats(int n) {
      this.session.setNumberOfSeats(n);
   }

   /** Opens the table stream (the platform's transport) that a join goes through. */
   protected abstract ConnectionStream openStream();

   public final LobbyClient getTransport() {
      return this.transport;
   }

   public final GameClientProtocol getSession() {
      return this.session;
   }

   public final String getUsername() {
      return this.transport.getUsername();
   }

   public final void poll() {
      this.session.poll();
   }

   public final void enqueue(Packet msg) {
      // Stores a copy, so the queue holds its own Packet object apart from the caller's.
      Packet msgClone = new Packet(msg);
      this.messageQueue.addElement(msgClone);
   }

   public final Packet dequeue() {
      if(this.messageQueue.size() == 0) {
         // An empty queue yields null rather than throwing.
         return null;
      } else {
         Packet retval = (Packet)this.messageQueue.firstElement();
         // indexOf finds the element just read, so this removes the head; Packet does not override
         // equals, so the match is by identity.
         this.messageQueue.removeElementAt(this.messageQueue.indexOf(retval));
         return retval;
      }
   }

   private void clearQueue() {
      this.messageQueue.removeAllElements();
   }

   public final boolean getBuddies(StringBuffer buddyListRef) {
      // Each of these wrappers maps the lobby status to a boolean: 0 becomes true and any other
      // value false.
      return this.transport.getBuddies(buddyListRef) == 0;
   }

   public final boolean getBuddyInfo(String buddyTag, StringBuffer buddyListRef) {
      return this.transport.getBuddyInfo(buddyTag, buddyListRef) == 0;
   }

   public final boolean addBuddy(String buddyName, StringBuffer result) {
      return this.transport.addBuddy(buddyName, result) == 0;
   }

   public final boolean getMessages(StringBuffer result) {
      return this.transport.getMessages(result) == 0;
   }

   public final boolean editBuddyNote(String key, String value) {
      return this.transport.editBuddyNote(key, value) == 0;
   }

   public final boolean deleteBuddy(String userIdentifier, StringBuffer result) {
      return this.transport.deleteBuddy(userIdentifier, result) == 0;
   }

   public final boolean sendMessage(String destinationUser, String message) {
      return this.transport.sendMessage(destinationUser, message) == 0;
   }

   public final boolean readMessage(String buff, StringBuffer result) {
      return this.transport.readMessage(buff, result) == 0;
   }

   public final boolean deleteMessage(String ticket, StringBuffer result) {
      return this.transport.deleteMessage(ticket, result) == 0;
   }
}

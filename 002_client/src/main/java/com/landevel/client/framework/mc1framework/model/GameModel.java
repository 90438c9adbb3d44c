/*
 * Holds the client's match state on top of MrdModel. Pot, bet amount and multiplier travel in the
 * state stream after the parent's data, while the player rows, blocked names, friends and flags
 * live only in memory. initialize() first seeds each profile's status with the subclass's base bet
 * and then calls the afterUpdate() hook. Lobby code reads the player list, note store, blocked
 * names and friends to build its rows, and it sets the invite lock that later keeps the invite
 * prompt from showing. Blocked-name and friend lookups compare names case-insensitively.
 */
package com.landevel.client.framework.mc1framework.model;

import com.landevel.client.backgammon.model.PlayerInfo;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.NoteStore;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.tools.ByteBuffer;

import java.util.Vector;

public abstract class GameModel extends MrdModel {

    private int m_nBetAmount;
    private int m_nMultiplier;
    private int m_nTimeout;
    private int m_nRoundTime;
    private int m_nTurnIndex;
    private int m_nMaxPlayers;
    private int m_nPot;
    private boolean m_bReady;
    private boolean m_bFinished;
    private boolean m_bLocked;
    private boolean m_bLoginPending;
    private String m_strHostName;
    private NoteStore m_NoteStore;
    /**
     * Rebuilt by the lobby's locked refresh, which clears it before scanning and again when it
     * finds an open game.
     */
    private Vector m_BlockedNames;
    private Vector m_Friends;
    /**
     * PlayerInfo rows, added only through the protected addPlayer, so subclasses decide what goes
     * in.
     */
    private Vector m_Players;

    /**
     * Multiplier starts at 1 and max players at 2; there is no setter for max players, so
     * getMaxPlayers() keeps returning 2. Host name stays null and the pot and login flag keep Java
     * defaults until they are set.
     */
    public GameModel() {
        m_NoteStore = new NoteStore();
        m_Players = new Vector();
        m_nMaxPlayers = 2;
        m_nTurnIndex = 0;
        m_nBetAmount = 0;
        m_nMultiplier = 1;
        m_BlockedNames = new Vector();
        m_Friends = new Vector();
        m_bFinished = false;
        m_bLocked = false;
        m_nTimeout = 0;
        m_bReady = false;
        m_nRoundTime = 0;
    }

    public final void initialize() {
        super.initialize();
        // Each profile is cast to GameSettings, so a profile of any other type throws
        // ClassCastException here; afterUpdate() runs only once all statuses are set.
        int nSeatCount = getProfileCount();
        for (int i = 0; i < nSeatCount; i++) {
            GameSettings settings = (GameSettings)getProfile(i);
            settings.setStatus(getBaseBet());
        }
        afterUpdate();
    }

    /**
     * Appends pot, bet amount and multiplier after the parent's fields; readState must take them
     * back in this same order or the values land in the wrong fields.
     */
    public final void writeState(ByteBuffer buf) {
        super.writeState(buf);
        buf.writeInt2(m_nPot);
        buf.writeInt2(m_nBetAmount);
        buf.writeInt2(m_nMultiplier);
    }

    public final void readState(ByteBuffer buf) {
        super.readState(buf);
        m_nPot = buf.readInt2();
        m_nBetAmount = buf.readInt2();
        m_nMultiplier = buf.readInt2();
    }

    /**
     * Returns false without a world. Otherwise it returns true as soon as one seat's score (the
     * points of its won games) is at least the multiplier (the winning score); the loop stops at
     * the first match.
     */
    public final boolean anyPlayerAboveBet() {
        boolean bAbove = false;
        if(hasGame()) {
            int nActorCount = getGame().getStateCount();
            for(int i = 0; i < nActorCount && !bAbove; i++) {
                bAbove = getGame().getState(i).getScore() >= getMultiplier();
            }
        }
        return bAbove;
    }

    public abstract int getBaseBet();

    public abstract void afterUpdate();

    public final void setBetAmount(int nAmount) {
        m_nBetAmount = nAmount;
    }

    public final void setMultiplier(int nMultiplier) {
        m_nMultiplier = nMultiplier;
    }

    public final int getBetAmount() {
        return m_nBetAmount;
    }

    public final int getMultiplier() {
        return m_nMultiplier;
    }

    public final void setWaitingForServer(boolean bReady) {
        m_bReady = bReady;
    }

    public final boolean isWaitingForServer() {
        return m_bReady;
    }

    /**
     * Starts from getBaseBet() and lowers it to the smallest player bet: a base of 50 with bets 30
     * and 80 gives 30, and an empty player list returns the base bet itself.
     */
    public final int getMinPlayerValue() {
        int nLimit = getBaseBet();
        int nPlayerCount = m_Players.size();
        for (int i = 0; i < nPlayerCount; i++) {
            if (((PlayerInfo)m_Players.elementAt(i)).bet < nLimit) {
                nLimit = ((PlayerInfo)m_Players.elementAt(i)).bet;
            }
        }
        return nLimit;
    }

    /**
     * Unlike anyPlayerAboveBet, this does not check hasGame(), so call it only once a game
     * exists.
     */
    public final void syncTurnIndex() {
        m_nTurnIndex = getGame().getElapsedSeconds();
    }

    public final int getMaxPlayers() {
        return m_nMaxPlayers;
    }

    public final int getTurnIndex() {
        return m_nTurnIndex;
    }

    public final void clearPlayers() {
        m_Players.removeAllElements();
    }

    public final int getPlayerCount() {
        return m_Players.size();
    }

    /**
     * An index outside 0 to getPlayerCount()-1 throws ArrayIndexOutOfBoundsException from
     * Vector.elementAt.
     */
    public final PlayerInfo getPlayerAt(int nIndex) {
        return (PlayerInfo)m_Players.elementAt(nIndex);
    }

    public final int getNoteCount() {
        return m_NoteStore.count();
    }

    public final String getNote(int nIndex) {
        return m_NoteStore.getNote(nIndex);
    }

    public final boolean hasNote(int nIndex) {
        return m_NoteStore.hasNote(nIndex);
    }

    public final void setInviteLocked(boolean bLocked) {
        m_bLocked = bLocked;
    }

    public final boolean isInviteLocked() {
        return m_bLocked;
    }

    /**
     * Set while the controller switches screens after a login; the lobby shown meanwhile fetches
     * the server news.
     */
    public final void setLoginPending(boolean bPending) {
        m_bLoginPending = bPending;
    }

    public final boolean isLoginPending() {
        return m_bLoginPending;
    }

    public final void setHostName(String strName) {
        m_strHostName = strName;
    }

    public final String getHostName() {
        return m_strHostName;
    }

    public final void setTimeout(int nTimeout) {
        m_nTimeout = nTimeout;
    }

    public final int getTimeout() {
        return m_nTimeout;
    }

    public final void addBlockedName(String strName) {
        m_BlockedNames.addElement(strName);
    }

    /**
     * Removes only the first case-insensitive match: with "Ann" and "ann" listed, removing "ANN"
     * drops "Ann" alone. The break right after the removal also keeps the loop from reading past
     * the shortened list. strName must not be null, because toLowerCase is called on it.
     */
    public final void removeBlockedName(String strName) {
        int nNameCount = m_BlockedNames.size();
        for (int i = 0; i < nNameCount; i++) {
            String strBlockedName = (String)m_BlockedNames.elementAt(i);
            if (strBlockedName.toLowerCase().equals(strName.toLowerCase())) {
                m_BlockedNames.removeElementAt(i);
                break;
            }
        }

    }

    public final void clearBlockedNames() {
        m_BlockedNames.removeAllElements();
    }

    public final int getBlockedNameCount() {
        return m_BlockedNames.size();
    }

    /**
     * Returns an empty string, never null, when nothing is blocked. Otherwise the index is
     * nextSeededInt() modulo the list size.
     */
    public final String pickRandomBlockedName() {
        if (m_BlockedNames.size() == 0) {
            return "";
        }
        else {
            return (String)m_BlockedNames.elementAt(Game.nextSeededInt() % m_BlockedNames.size());
        }
    }

    public final void addFriend(String strName) {
        m_Friends.addElement(strName);
    }

    /**
     * Case-insensitive and stops at the first match; the lobby uses it to leave out top-list
     * players who are already friends.
     */
    public final boolean isFriend(String strName) {
        boolean bFound = false;
        int nFriendCount = m_Friends.size();
        for (int i = 0; i < nFriendCount; i++) {
            String strFriend = (String)m_Friends.elementAt(i);
            if (strFriend.toLowerCase().equals(strName.toLowerCase())) {
                bFound = true;
                break;
            }
        }

        return bFound;
    }

    public final void clearFriends() {
        m_Friends.removeAllElements();
    }

    /**
     * Protected, so only subclasses add players, while clearPlayers() is public.
     */
    protected final void addPlayer(PlayerInfo pi) {
        m_Players.addElement(pi);
    }

    public final void setPot(int nPot) {
        m_nPot = nPot;
    }

    public final int getPot() {
        return m_nPot;
    }

    public final void setFinished(boolean bFinished) {
        m_bFinished = bFinished;
    }

    public final boolean isFinished() {
        return m_bFinished;
    }

    /**
     * The range is 0 to 14 whenever nextRandomInt returns a non-negative value.
     */
    public static int randomSlot() {
        int nRandom = Game.nextRandomInt() % 15;
        return nRandom;
    }

    public final void setRoundTime(int nRoundTime) {
        m_nRoundTime = nRoundTime;
    }

    public final int getRoundTime() {
        return m_nRoundTime;
    }

}

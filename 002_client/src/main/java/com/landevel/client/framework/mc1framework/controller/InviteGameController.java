/*
 * Drives the game's menus, local games, saved games and online tables by turning packet codes,
 * view event ids and dialog results into model changes and screen switches. Server packets arrive
 * through onNetworkMessage, user actions through onViewEvent, and dialog answers through
 * handleTransition, whose ids match the fifth argument passed to showMessage and showDialog. A
 * game is set up by pollEvents and started by resetGame. It is ended by finishGame, which scores
 * it, drops a finished save and calls returnToLobby when asked. Invites travel as game commands:
 * sendInvite sends them, handleInviteMessage shows them, and handleTransition sends the reply.
 * Shared state is the settings model cast to GameModel, plus the resumed and waitingForReply flags
 * that gate invite handling.
 */
package com.landevel.client.framework.mc1framework.controller;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.mc1framework.view.panels.AbstractMessagePanel;
import com.landevel.client.framework.mc1framework.view.panels.GameCreationPanel;
import com.landevel.client.framework.mc1framework.view.panels.GameOptionsPanel;
import com.landevel.client.framework.mc1framework.view.panels.LobbyPanel2;
import com.landevel.client.framework.mc1framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc1framework.view.panels.ProfileDetailsPanel;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.model.ServerConfig;
import com.landevel.client.framework.mrdframework.controller.MrdController;
import com.landevel.client.framework.mrdframework.model.LevelModel;
import com.landevel.client.framework.network.NetworkClient;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.panels.RegistrationPanel;

import java.util.Vector;

/**
 * Subclasses supply getPlayerCount, which pollEvents uses as the local seat. Every settings access
 * here assumes the model is a GameModel, so the casts fail if another model is installed.
 */
public abstract class InviteGameController
extends MrdController
{
	/**
	 * Stopped by handleOpponentLeft, which also pops its control, and by showSeatError for error
	 * 3.
	 */
	protected Timer joinTimer = new Timer();
	/**
	 * Stopped only in showSeatError for error 3.
	 */
	protected Timer inviteTimer = new Timer();
	/**
	 * Together with the model's finished flag, this blocks invite packets in onNetworkMessage. It
	 * is cleared by handleConnectFailure, handleOpponentLeft and state 3 of pollEvents.
	 */
	private boolean waitingForReply;
	/**
	 * Set by awaitGameEntry and cleared by assignSeat, handleOpponentLeft and state 3 of
	 * pollEvents. While it is set, incoming invite and reply messages are ignored.
	 */
	private boolean resumed;
	private String inviteTag = "GameInvite";
	private String replyTag = "InviteReply";
	/**
	 * Start of every saved-game record key. saveGame, loadGame, hasSavedGame and deleteSavedGame
	 * all build the key the same way, so they must change together.
	 */
	private String gameNamePrefix = "MC1.S";
	private String quickSuffix = "Q";
	private String normalSuffix = "N";
	/**
	 * Gates view event 76. If it is false, that event does nothing.
	 */
	protected boolean canContinue;
	/**
	 * Lets view event 136 run only once per controller, since nothing in this class resets it.
	 */
	private boolean cancelHandled = false;

	public InviteGameController()
	{
		waitingForReply = false;
		canContinue = true;
	}

	public final boolean isStandalone()
	{
		return false;
	}

	protected final void onNetworkMessage(Packet p)
	{
		switch (p.getCode())
		{
			case 5:
				assignSeat(p.getSubCode());
				break;
			case 17:
				onRoomClosed();
				break;
			case 14:
				handleOpponentLeft(p.getText());
				break;
			case 12:
				break;
			case 8:
				setSeatName(p.getSubCode(), p.getText());
				break;
			case 16:
				onPlayerChanged(p.getSubCode(), p.getText());
				break;
			case 6:
				setSeatReady(p.getSubCode());
				break;
			case 7:
				checkPlayersLeft(p.getSubCode());
				break;
			case 0:
				onConnectionLost();
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				// An invite message is dropped only when the model is finished and a reply is
				// awaited at the same time, or when resumed is set.
				if (!((GameModel)getSettings()).isFinished() || !waitingForReply)
				{
					if (!resumed)
					{
						String cmd = p.getText();
						handleInviteMessage(cmd);
					}
				}
				break;
			case 10:
				// The text must be a decimal integer, or parseInt throws out of this handler.
				setListItemFlag(p.getSubCode(), Integer.parseInt(p.getText()));
				break;
			case 11:
				processPlayerList(p.getText());
				break;
			case 13:
				onWaitingForPlayers();
				break;
			case 9:
			case 15:
			default:
				// Codes 9 and 15, and any code not listed above, go to the base controller.
				// processPlayerList sends scores as code 9, so they are handled there.
				super.onNetworkMessage(p);
				break;
		}
	}

	protected void onViewEvent(ViewEvent event)
	{
		switch (event.getId())
		{
			case 150:
				getViewState().pushControl(21, true);
				break;
			case 151:
				getViewState().pushControl(21, true);
				break;
			case 96:
				getViewState().switchTo(24, true);
				break;
			case 125:
				// The break after this if-else chain runs in every branch, so none of them falls
				// into case 108.
				finishGame(true);
				// A finished local game that is not practice has nothing to resume, so its stored
				// record is removed.
				if (getSettings().getState() == 0)
					deleteSavedGame();
				if (getSettings().getState() == 3)
					getViewState().pushControl(23, true);
				else
					if (getSettings().getServerConfig().getOptions().hasFlag(4096))
						getViewState().pushControl(14, true);
					else
						getViewState().pushControl(28, true);
					break;
			case 108:
				getSettings().setActiveIndex(event.getParam());
				// Saved before marking the settings ready, so the chosen profile index persists.
				saveLevelState();
				getSettings().setReady(true);
				break;
			case 136:
				if (cancelHandled)
					break;
				cancelHandled = true;
				// A local game (state 0) outside practice mode (mode 1) is stored before it is
				// torn down, so it can be continued later.
				if (getSettings().getState() == 0
						&& getSettings().getMode() != 1)
					saveGame();
				finishGame(true);
				Game.getInstance().continueGame();
				break;
			case 22:
			case 25:
			case 26:
			case 53:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
			case 75:
			case 79:
			case 85:
			case 89:
			case 90:
			case 92:
			case 93:
			case 94:
			case 95:
			case 97:
			case 98:
			case 100:
			case 105:
			case 111:
			case 114:
			case 138:
			case 139:
			case 140:
			default:
				super.onViewEvent(event);
				break;
			case 16:
				getViewState().switchTo(28, true);
				break;
			case 23:
				getViewState().switchTo(7, true);
				break;
			case 24:
			{
				// Assumes the registration panel is on top of the stack. Its user name becomes the
				// options title, and the menu state is saved before moving to screen 7.
				ContainerControl registrationPanel = getViewState().topControl();
				getSettings().getOptions().setTitle(((RegistrationPanel)registrationPanel).getUserName());
				getSettings().getOptions().setShowSubtitle(false);
				saveMenuState();
				getViewState().switchTo(7, true);
				break;
			}
			case 29:
				getViewState().popControl();
				break;
			case 31:
			case 42:
				getViewState().switchTo(12, true);
				break;
			case 54:
				getViewState().switchTo(28, true);
				break;
			case 71:
				getViewState().switchTo(14, true);
				break;
			case 72:
				getViewState().switchTo(7, true);
				break;
			case 77:
				getSettings().setState(0);
				getSettings().setMode(0);
				if (hasSavedGame())
				{
					// The fifth argument, 3, is the transition id. handleTransition case 3 loads
					// the stored game on answer 0 and deletes it otherwise.
					getViewState().showMessage(
							"MsgBox_Controller_ContinueQuickCaption",
							"MsgBox_Controller_ContinueQuickText",
							3, 1, 3, -1);
				}
				else
					getViewState().switchTo(24, true);
				break;
			case 86:
				getViewState().switchTo(27, true);
				break;
			case 80:
				getSettings().setState(0);
				getViewState().switchTo(15, true);
				break;
			case 81:
				getSettings().setState(2);
				getSettings().setMode(2);
				pollEvents();
				resetGame();
				break;
			case 102:
				// With flag 32 the event is passed back to the view. Otherwise the connection is
				// closed, the user game is ended and the session game is destroyed before showing
				// screen 22. Without a connection it goes to screen 15.
				if (getConnection().isConnected())
				{
					if (getSettings().getServerConfig().getOptions().hasFlag(32))
					{
						getViewState().dispatchEvent(event);
					}
					else
					{
						getNetwork().close();
						getConnection().endUserGame(getGameType());
						getGameSession().destroyGame();
						getViewState().switchTo(22, true);
					}
				}
				else
				{
					getViewState().switchTo(15, true);
				}
				break;
			case 99:
				((GameModel)getSettings()).setPot(-1);
				((GameModel)getSettings()).setFinished(true);
				String name = ((LobbyPanel2)getViewState().findControl(23)).getSelectedName();
				enterGame(name, true);
				break;
			case 104:
				((GameSettings)((GameModel)getSettings()).getActiveProfile()).setStatus(((GameModel)getSettings()).getBaseBet() );
				saveLevelState();
				getViewState().switchTo(23, true);
				break;
			case 126:
				finishGame(true);
				break;
			case 106:
				// When locked (online), the panel's bet creates a table and the view moves to the
				// lobby. Otherwise the panel's winning score becomes the multiplier and a local
				// game is built and started.
				if (getSettings().isLocked())
				{
					GameCreationPanel gcp = (GameCreationPanel)getViewState().findControl(24);
					int bet = gcp.getBetAmount();
					((GameModel)getSettings()).setBetAmount(bet);
					((GameModel)getSettings()).setFinished(false);
					((GameModel)getSettings()).setMultiplier(1);
					// keep retrying while bots are enabled
					boolean lockPlace = false;
					// With flag 16 the loop ends only when placeBet succeeds. Without it, exactly
					// one attempt is made, whatever it returns.
					while(!lockPlace)
					{
						lockPlace = placeBet(bet);
						if (getSettings().getServerConfig().getOptions()
       						 .hasFlag(16))
						{
							continue;
						}else{
							break;
						}
					}
					getViewState().clearStack();
					getViewState().switchTo(23, true);
					// A pending invite is sent only after the table exists and the lobby is
					// showing.
					if (((GameModel)getSettings()).isInviteLocked())
					{
						sendInvite();
					}
				}
				else
				{
					GameCreationPanel gcp = (GameCreationPanel)getViewState().findControl(24);
					((GameModel)getSettings()).setMultiplier(gcp.getWinningScore());
					pollEvents();
					resetGame();
				}
				break;
			case 120:
				getViewState().pushControl(18, true);
				break;
			case 122:
				getViewState().pushControl(16, true);
				break;
			case 124:
				getViewState().pushControl(12, true);
				break;
			case 113:
				// An active index of -1 means no profile is selected, which leads to screen 14
				// instead of 15.
				if (getSettings().getActiveIndex() == -1)
				{
					getViewState().switchTo(14, true);
				}
				else
				{
					getViewState().switchTo(15, true);
				}
				break;
			case 73:
				getViewState().pushControl(21, true);
				break;
			case 142:
				// Online play only pops the top control. Offline play rebuilds the board and
				// starts over with the current settings.
				if (isOnline())
				{
					getViewState().popControl();
				}
				else
				{
					resetGame();
				}
				break;
			case 76:
				if (canContinue)
				{
					getSettings().setState(1);
					getSettings().setMode(0);
					pollEvents();
					resetGame();
				}
				break;
			case 82:
				if (getSettings().getServerConfig().getOptions().hasFlag(4096))
				{
						Game.getInstance().continueGame();
				}
				else
				{
					getViewState().switchTo(28, true);
				}
				break;
			case 103:
				if (getSettings().getServerConfig().getOptions().hasFlag(8192))
				{
						Game.getInstance().continueGame();
				}
				else
				{
					getViewState().switchTo(28, true);
				}
				break;
			case 91:
				if (getSettings().getServerConfig().getOptions().hasFlag(8192))
				{
						Game.getInstance().continueGame();
				}
				else
				{
					getViewState().switchTo(28, true);
				}
				break;
			case 143:
				getSettings().destroyGame();
				getViewState().switchTo(23, true);
				break;
			case 78:
				getSettings().setState(0);
				getViewState().switchTo(27, true);
				break;
			case 116:
				getViewState().switchTo(27, true);
				break;
			case 74:
				getViewState().switchTo(11, true);
				break;
			case 118:
				getViewState().switchTo(27, true);
				break;
			case 128:
				getViewState().popControl();
				break;
			case 134:
				getViewState().switchTo(1, true);
				break;
			case 133:
				getViewState().switchTo(19, true);
				break;
			case 87:
				getViewState().switchTo(14, true);
				break;
			case 109:
				getViewState().switchTo(26, false);
				((ProfileDetailsPanel)getViewState().topControl()).showProfile(event.getParam());
				getViewState().resumeTop();
				break;
			case 144:
				// The panel's four values are stored in the option fields as named here, then
				// saved before the panel is closed and the settings are marked ready.
				ContainerControl singleplayerOptionsPanel = getViewState().topControl();
				getSettings().getOptions().setPageIndex(((GameOptionsPanel)singleplayerOptionsPanel).getGameSpeed());
				getSettings().getOptions().setItemIndex(((GameOptionsPanel)singleplayerOptionsPanel).getAILevel());
				getSettings().getOptions().setVisible(((GameOptionsPanel)singleplayerOptionsPanel).isSoundEnabled());
				getSettings().getOptions().setMuted(((GameOptionsPanel)singleplayerOptionsPanel).isHintsEnabled());
				saveMenuState();
				getViewState().popControl();
				getSettings().setReady(true);
				break;
			case 110:
				getViewState().switchTo(25, false);
				((ProfileCreationPanel)getViewState().topControl()).setAvatarIndex(event.getParam());
				getViewState().resumeTop();
				break;
			case 115:
				// Assumes the creation panel is on top. The profile at the event's slot is reset,
				// marked registered, given the base bet as status and the panel's avatar number,
				// and named from the panel. The active index is then checked again and everything
				// is saved.
				ProfileCreationPanel creationPanel = (ProfileCreationPanel)getViewState().topControl();
				GameSettings ps = (GameSettings)getSettings().getProfile(event.getParam());
				ps.reset();
				ps.setRegistered(true);
				ps.setStatus(((GameModel)getSettings()).getBaseBet());
				ps.setCount(creationPanel.getAvatarNumber());
				applyPlayerSettings(ps, creationPanel);
				getSettings().validateActiveIndex();
				saveLevelState();
				getSettings().setReady(true);
				getViewState().switchTo(27, true);
				break;
			case 112:
				// Unregisters the profile at the event's slot. validateActiveIndex runs before
				// saving, since the active profile may be the one just removed.
				ps = (GameSettings)getSettings().getProfile(event.getParam());
				ps.setRegistered(false);
				getSettings().validateActiveIndex();
				saveLevelState();
				getSettings().setReady(true);
				break;
			case 107:
				if (getSettings().isLocked())
				{
					getViewState().switchTo(23, true);
					((GameModel)getSettings()).setInviteLocked(false);
				}
				else
				{
					if (getSettings().getMode() == 0)
					{
						getViewState().switchTo(14, true);
					}
					else
					{
						getViewState().switchTo(15, true);
					}
				}
				break;
			case 88:
				getSettings().setMode(2);
				getViewState().switchTo(23, true);
				break;
			case 84:
				getSettings().setMode(2);
				getViewState().switchTo(23, true);
				break;
			case 83:
				getSettings().setState(0);
		        getSettings().setMode(1);
				getViewState().switchTo(24, true);
				break;
			case 101:
				// Offline, the lobby selection picks a local opponent. Online, it picks a listed
				// table to join.
				if (!getSettings().isLocked())
				{
					boolean gameCreated = false;
					int selectedIndex = 0;
					LobbyPanel2 ls = (LobbyPanel2)getViewState().topControl();
					selectedIndex = ls.getSelectedIndex();
					if (hasSavedGame())
					{
						// the first entry stands for the saved game
						if (0 == selectedIndex)
						{
							if (!loadGame())
							{
								getViewState().showMessage(
										"MsgBox_Controller_UnableToLoadSavedGameCaption",
										"MsgBox_Controller_UnableToLoadSavedGameText",
										1, 2, -1, -1);
							}
							break;
						}
						else
						{
							// Starting anew deletes the stored game, and the index is shifted down
							// past the saved-game row. For example, selection 3 loads player entry
							// 2.
							deleteSavedGame();
							gameCreated = true;
							selectedIndex--;
						}
					}
					else
					{
						gameCreated = true;
					}
					if (gameCreated)
					{
						loadPlayerSettings(selectedIndex);
						pollEvents();
						getViewState().switchTo(16, true);
						break;
					}
				}
				else
				{
					LobbyPanel2 lp = (LobbyPanel2)getViewState().findControl(23);
					String gameName = lp.getSelectedName();
					if (enterGame(gameName, true))
					{
						// The table's listing is split on ','. Its fifth field holds ';'-separated
						// key=value pairs, the same separators placeBet uses. For example,
						// "bet=100" seats the player with 100 and sets the bet amount to 100.
						String data = Game.getNetworkManager().getTransport().getGame(lp.getSelectedIndex());
						Vector v = StringUtil.split(data, ',');
						StringMap c = new StringMap();
						c.parse( (String) v.elementAt(4), ';', '=');
						Game.getNetworkManager().getSession().sit(Integer.parseInt( c.get("bet")), -1);

						loadPlayerSettings(lp.getSelectedIndex());
						getSettings().setExtraData(gameName);
						((GameModel)getSettings()).setBetAmount(Integer.parseInt( c.get("bet")));
						((GameModel)getSettings()).setFinished(false);
						break;
					}
				}
				break;
			case 137:
				// With a game still in the model, the history is cleared and the board rebuilt for
				// a rematch. Other cases leave for the lobby or screen 24.
				if (getSettings().hasGame())
				{
					getWorld().clearHistory();
					resetGame();
				}
				else if (getSettings().getState() == 0 && getSettings().getMode() == 2)
				{
					// after a career money game the opponents' lobby shows the new balance
					getViewState().switchTo(23, true);
				}
				else
				{
					getViewState().showScreen(24);
				}
				break;
			case 145:
				getViewState().popControl();
				break;
			case 141:
				// Flag 8192 is checked before 4096, so when both are set screen 22 wins.
				if (getSettings().getServerConfig().getOptions().hasFlag(8192))
				{
					getViewState().showScreen(22);
					break;
				}
				else if (getSettings().getServerConfig().getOptions().hasFlag(4096))
				{
					getViewState().showScreen(14);
				}
				else
				{
					getViewState().switchTo(28, true);
				}
				break;
			case 132:
				// Same save rule as event 136. The destination then depends on flags 4096 and
				// 8192, and with neither flag the user is logged out.
				if (getSettings().getState() == 0
						&& getSettings().getMode() != 1)
					saveGame();
				finishGame(true);
				if (getSettings().getServerConfig().getOptions().hasFlag(4096))
				{
					getViewState().switchTo(14,true);
				}
				else if (getSettings().getServerConfig().getOptions().hasFlag(8192))
				{
					getViewState().switchTo(22,true);
				}
				else
				{
					getConnection().logout();
					getViewState().pushControl(28, true);
				}
				break;
			case 130:
				finishGame(true);
				getViewState().pushControl(23, true);
				break;
		}
    }

	/**
	 * Answers dialog results. id is the transition id given to showMessage or showDialog, and a
	 * ret of 0 means the first button was chosen.
	 */
	protected void handleTransition(int id, int ret)
	{
		StringMap c = new StringMap();
		// One-element array that refreshMoney fills, so the balance comes back through length[0].
		int[] length = { 0 };
		switch (id)
		{
			case 3:
				if (0 == ret)
				{
					if (!loadGame())
					{
						finishGame(true);
						getViewState().showMessage(
								"MsgBox_Controller_UnableToLoadSavedGameCaption",
								"MsgBox_Controller_UnableToLoadSavedGameText",
								1, 2, -1, -1);
					}
				}
				else
				{
					deleteSavedGame();
					getViewState().switchTo(24, true);
				}
				break;
			case 6:
				// Answer 0 to the rejection dialog sends a fresh invite, which sendInvite
				// addresses to a random name still in the model's list.
				if (0 == ret)
					sendInvite();
				else
					((GameModel)getSettings()).setInviteLocked(false);
				break;
			case 5:
				((GameModel)getSettings()).setInviteLocked(false);
				getViewState().showMessage(
						"MsgBox_Controller_UnableToInviteCaption",
						"MsgBox_Controller_UnableToInviteText",
						1, 2, -1, -1);
				break;
			case 0:
			case 2:
				returnToLobby();
				getViewState().pushControl(23, true);
				break;
			case 4:
				// The reply is sent whatever the answer, with accepted set to "false" unless the
				// player said yes and the balance covers the bet stored by readInviteFields.
				boolean join = false;
				c.put("index", "0");
				c.put("user", getConnection().getUsername());
				c.put("game", getSettings().getExtraData());
				int maxAnte = getInviteBet();
				if (0 == ret)
				{
					getNetwork().refreshMoney(length);
					// Example: an invite for 50 is accepted only if refreshMoney reports at least 50
					// in length[0].
					if (length[0] < maxAnte)
					{
						getViewState().showMessage(
								"MsgBox_Controller_InsufficientFundsCaption",
								"MsgBox_Controller_InsufficientFundsText",
								1, 2, -1, -1);
					}
					else
						join = true;
				}
				c.put("accepted", "" + join);
				// The command is the host name, the reply tag, then the map's pairs joined with
				// ',' and '='. The "accepted" value is the text "true" or "false".
				String cmd = new StringBuffer()
					.append(((GameModel)getSettings()).getHostName()).append(",")
					.append(replyTag).append(",")
					.append(c.serialize(",", "=")).toString();
				// A nonzero return from sendGameCommand means the reply was not sent. The error is
				// shown only if the player had accepted, and the join is skipped either way.
				if (0 != getConnection().getTransport().sendGameCommand(getGameType(), 2, cmd))
				{
					if (0 == ret)
					{
						getViewState().showMessage(
								"MsgBox_Controller_UnableToSendInviteReplyCaption",
								"MsgBox_Controller_UnableToSendInviteReplyText",
								1, 2, -1, -1);
					}
					break;
				}
				if (join)
				{
					// Any current game is finished and the lobby shown before entering the host's
					// table. The player sits with the invite's bet, which readInviteFields stored
					// as the timeout.
					finishGame(true);
					getViewState().pushControl(23, true);
					if (enterGame(((GameModel)getSettings()).getHostName(), true))
					{
						getConnection().getSession().sit(((GameModel)getSettings()).getTimeout(), -1);

						applyInviteGameName();
						((GameModel)getSettings()).setFinished(false);
					}
				}
				break;
			default:
				super.handleTransition(id, ret);
				break;
		}
	}

	/**
	 * Shows incoming invites and acts on declined replies. The text after the first comma is
	 * parsed as ','-separated key=value pairs, and a message counts only when its "index" equals
	 * the local pot. addInviteFields always sends index 1, and replies always carry index 0.
	 */
	protected void handleInviteMessage(String value)
	{
		try
		{
			if (value.startsWith(inviteTag))
			{
				StringMap c = new StringMap();
				String message = "";
				c.parse(value.substring(value.indexOf(",") + 1), ',', '=');
				if (Integer.parseInt(c.get("index")) == ((GameModel)getSettings()).getPot())
				{
					// For inviter alice, bet 50 and doubling 1, the text reads "alice has invited
					// you to a game (for $50, doubling on). Do you wish to join it?"
					message += c.get("inviter");
					message += " has invited you to a game (for $";
					message += c.get("bet");
					// the message tells whether doubling is on
                    if(c.get("doubling").equals("1"))
                    { message += ", doubling on"; }
                    else
                    { message += ", doubling off"; }
                    System.out.println("****\nOnReceive->GetValue(doubling) ==> " + c.get("doubling").equals("1"));
					message += "). Do you wish to join it?";

					// Host name and bet are stored before the dialog opens, because
					// handleTransition case 4 reads them back from the model.
					readInviteFields(c);

					// Transition id 4 routes the Yes/No answer to handleTransition case 4.
					getViewState().showDialog(
							"New Invitation",
							message,
							3, 1, 4, -1);
				}
			}
			else if (value.startsWith(replyTag))
			{
				StringMap c = new StringMap();
				if (value.indexOf(",") != -1)
				{
					c.parse(value.substring(value.indexOf(",") + 1), ',', '=');
					// a declined reply carries "0" or "false"
					if ( Integer.parseInt(c.get("index")) == ((GameModel)getSettings()).getPot()  && ((GameModel)getSettings()).isInviteLocked()
							&& (c.get("accepted").equals("0") || c.get("accepted").equals("false")))
					{
						// Closes the inviting message. The decliner is recorded as a friend, and
						// the reply's "game" entry is removed from the blocked-name list that
						// sendInvite picks from.
						getViewState().popControl();
						((GameModel)getSettings()).addFriend(c.get("user"));
						((GameModel)getSettings()).removeBlockedName(c.get("game"));
						// If names remain, dialog id 6 lets handleTransition resend the invite.
						// Otherwise the invite lock is released.
						if ((((GameModel)Game.getGameModel()).getBlockedNameCount() > 0))
						{
							getViewState().showDialog(
								"Reject",
								"Your invitation was rejected, would you like to invite another user?",
								3, 1, 6, -1);
						}
						else
						{
							((GameModel)getSettings()).setInviteLocked(false);
							getViewState().showDialog(
								"Reject",
								"Your invitation was rejected.",
								1, 0, -1, -1);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// malformed messages are ignored
		}
	}

	final void onConnectionLost()
	{
		// The game is finished without going back to the lobby, so the warning stays on the
		// current view.
		finishGame(false);
		getViewState().showMessage(
				"Warning",
				"MBGameServerErrorConnectionLostBody",
				1, 2, 0, -1);
	}

	final void assignSeat(int pot)
	{
		resumed = false;
		((GameModel)getSettings()).setPot(pot);
		if (getSettings().getServerConfig().getOptions().hasFlag(16))
			getWorld().getState(pot).setLevel(0x2);
		else
			getWorld().getState(pot).setLevel(0x1);
	}

	protected final void awaitGameEntry()
	{
		// Builds the local game via pollEvents and sets resumed, which blocks invite handling
		// until a seat is assigned. A finished model asks the server for the full game state.
		super.awaitGameEntry();
		pollEvents();
		resumed = true;
		if (((GameModel)getSettings()).isFinished())
			getConnection().requestGameState();
	}

	protected final void handleConnectFailure()
	{
		super.handleConnectFailure();
		// A failed connect leaves nothing to wait for, so the reply wait and the invite lock are
		// both cleared.
		waitingForReply = false;
		((GameModel)getSettings()).setInviteLocked(false);
	}

	protected void onPlayerChanged(int slot, String name)
	{
		// The connect is cancelled when the user name differs from the game name in extra data,
		// ignoring case. An open invite dialog is also closed and unlocked.
		if (!getConnection().getUsername().toLowerCase().equals(getSettings().getExtraData().toLowerCase()))
			cancelConnect();
		if (((GameModel)getSettings()).isInviteLocked())
		{
			getViewState().popControl();
			((GameModel)getSettings()).setInviteLocked(false);
		}
	}

	protected void onRoomClosed()
	{
	}

	protected void setSeatReady(int slot)
	{
		// Marks a seat as taken and ready, at level 3.
		getWorld().getState(slot).setActive(true);
		getWorld().getState(slot).setLevel(0x3);
	}

	final void checkPlayersLeft(int slot)
	{
		int activeCount = 0;
		// The leaving seat is cleared only while a game exists. The count of active seats is then
		// checked.
		if (getSettings().hasGame())
			getWorld().getState(slot).setActive(false);
		if (getConnection().isOpen())
		{
			// When no player is above the bet and exactly one seat stays active, the game is
			// finished in place. For example, in a two-seat game one leaves and the count becomes
			// 1. A player with a seat (pot not -1) sees the player-left message; otherwise the
			// game-cancelled message is shown.
			if (!((GameModel)getSettings()).anyPlayerAboveBet())
			{
				int playerCount = getWorld().getStateCount();
				for (int i = 0; i < playerCount; i++)
					if (getWorld().getState(i).getActive())
						activeCount++;

				if (1 == activeCount)
				{
					finishGame(false);
					int pot = ((GameModel)getSettings()).getPot() ;
					if ( pot != -1)
					{
					getViewState().showMessage(
							"MsgBox_Controller_PlayerLeftCaption",
							"MsgBox_Controller_PlayerLeftText",
							1, 2, 2, -1);
					}
					else
					{
						getViewState().showMessage(
							"MsgBox_Controller_GameCancelledCaption",
							"MsgBox_Controller_GameCancelledText",
							1, 2, 2, -1);
					}
				}
			}
		}
	}

	final void setSeatName(int slot, String name)
	{
		getWorld().getState(slot).setName(name);
	}

	/**
	 * Turns a whole player list into the single-seat packets that onNetworkMessage dispatches: 6
	 * ready, 8 name, 9 score and 10 flag. A 5 (assign seat) is added for the entry whose name
	 * matches the local user, ignoring case. The first field is ignored and the second is the
	 * player count, so "x,1,0,bob,12,1,y" gives seat 0 named bob with score 12 and flag 1.
	 */
	protected void processPlayerList(String cmd)
	{
		Vector list = StringUtil.split(cmd, ',');
		int playerCount = 0;
		// A non-numeric count, or a list shorter than count times five plus two fields, throws out
		// of this method.
		playerCount = Integer.parseInt((String)list.elementAt(1));
		int i = 2;
		// each entry has five fields: seat, name, score, flag and one that is skipped
		for (int player = 0; player < playerCount; player++)
		{
			int status = Integer.parseInt((String)list.elementAt(i));

			Game.getNetworkManager().enqueue(new Packet(6, status));
			i++;

			String name = (String)list.elementAt(i);
			if ( Game.getNetworkManager().getUsername().toLowerCase().equals(name.toLowerCase()))
			{
				// The session learns its own seat at once, before the queued packets are handled.
				getConnection().getSession().setSeatIndex(status);
				Game.getNetworkManager().enqueue(new Packet(5,status));
			}
			Game.getNetworkManager().enqueue(new Packet(8, status,name ));
			i++;
			String score = (String)list.elementAt(i);
			Game.getNetworkManager().enqueue(new Packet(9, status, score));
			i++;
			String flag = (String)list.elementAt(i);
			Game.getNetworkManager().enqueue(new Packet(10, status, flag));
			i++;

			i++;
		}
	}

	protected void onWaitingForPlayers()
	{
	}

	protected void handleOpponentLeft(String name)
	{
		// Acts only while this player has no seat (pot -1). A running join timer is stopped and
		// its control popped before the board is rebuilt.
		if ( ((GameModel)getSettings()).getPot() != -1)
		{
			return;
		}
		if (joinTimer.isRunning())
		{
			joinTimer.stop();
			getViewState().popControl();
		}
		waitingForReply = false;
		// the game state has come, so the table's game lines apply again
		resumed = false;
		resetGame();
	}

	protected void saveGameSettings()
	{
		((GameModel)getSettings()).syncTurnIndex();
	}

	protected void onPrepare()
	{
	}

	/**
	 * Clears the stack if the wait panel (control 13) is present. A demo (state 1) then shows
	 * screen 28, and a finished world shows screen 20.
	 */
	final void updateSeatView()
	{
		if (getViewState().findControl(13) != null)
			getViewState().clearStack();
		if (getSettings().getState() == 1)
			getViewState().pushControl(28, true);
		else
			if (getWorld().isOver())
				getViewState().pushControl(20, true);
	}

	/**
	 * Only errors 1 and 3 are handled; other codes return with no change. Error 3 stops both
	 * timers and closes the top control. Error 1 cancels the connect, closes the connection and
	 * destroys the game.
	 */
	protected final void showSeatError(int error)
	{
		switch (error)
		{
			default:
				return;
			case 3:
				joinTimer.stop();
				inviteTimer.stop();
				getViewState().popControl();
				getViewState().showMessage(
						"MSGBOX_JOIN_GAME_ILLEGAL_MONEY_CAPTION",
						"MSGBOX_JOIN_GAME_ILLEGAL_MONEY_TEXT",
						1, 0, -1, -1);
				return;
			case 1:
				cancelConnect();
				getConnection().close();
				getSettings().destroyGame();
				getViewState().showMessage(
						"Warning",
						"MBUnableToConnect",
						1, 2, -1, -1);
				return;
		}
	}

	static void applyPlayerSettings(GameSettings state, ProfileCreationPanel creationPanel)
	{
		state.setName(creationPanel.initContainer());
	}

	protected final void loadPlayerSettings(int index)
	{
		GameModel settings = (GameModel)getSettings();
		// Defaults apply outside career mode: opponent note 3, round time 0 and bet 0. Mode 2
		// takes all three from the model's player entry at the given index.
		int opponentIndex = 3;
		int time = 0;
		int ante = 0;

		if (settings.getMode() == 2)
		{
			opponentIndex = ((GameModel)Game.getGameModel()).getPlayerAt(index).nameIndex;
			time = ((GameModel)Game.getGameModel()).getPlayerAt(index).rank;
			ante = ((GameModel)Game.getGameModel()).getPlayerAt(index).bet;
		}

		// Values are applied only to local games (state 0), which are the only ones that use an
		// opponent note.
		if ( getSettings().getState() == 0 )
		{
			settings.setExtraData(settings.getNote(opponentIndex) );
			settings.setRoundTime(time);
			settings.setBetAmount(ante);
		}
	}

	/**
	 * Builds a fresh game in the model and fills its seats for the current state: 0 local against
	 * a generated opponent, 2 hotseat, 3 online, and 1 a demo between two generated players.
	 * createGame runs first so the seats exist before they are filled.
	 */
	protected void pollEvents()
	{
		GameModel settings = ((GameModel)getSettings());
		LevelModel player1 = null;
		LevelModel player2 = null;
		int playerIndex1 = getPlayerCount();
		// Seats are 0 and 1, so a player count of 0 makes the opponent seat 1, and a count of 1
		// makes it seat 0.
		int playerIndex2 = 1 - playerIndex1;

		getSettings().createGame();

		switch (getSettings().getState())
		{
		case 0:
			((GameModel)getSettings()).setPot(playerIndex1);
			player1 = (LevelModel)getWorld().getState(playerIndex1);
			player1.setLevel(1);
			player1.setActive(true);
			LevelModel localPlayer;
			GameSettings localState;
			// Mode 0 is the quick game and mode 1 practice. Any other mode, career included, takes
			// its name, stage and level from the active profile and resets the multiplier to 1.
			switch(getSettings().getMode())
			{
			case 0:
				getSettings().setExtraData( getLocalizer().getString("Controller_GameNameQuick"));
				getWorld().getState(playerIndex1).setName("Player");
				break;

			default:
				settings.setMultiplier(1);
				localPlayer = player1;
				GameSettings activeProfile = (GameSettings)getSettings().getActiveProfile();
				player1.setName(activeProfile.getName());
				localPlayer.setStage(activeProfile.getTimeLimit() );
				player1.setLevel2(activeProfile.getCount() );
				break;

			case 1:
				getSettings().setExtraData( getLocalizer().getString("Controller_GameNamePractice"));
				localState = (GameSettings)getSettings().getActiveProfile();
				player1.setName(((GameSettings)getSettings().getActiveProfile()).getName());
				player1.setStage(localState.getTimeLimit());
				player1.setLevel2(localState.getCount());
				break;
			}
			player2 = (LevelModel)getWorld().getState(playerIndex2);
			player2.setActive(true);
			// The opponent's name and preset come from a randomly chosen note slot, and its stage
			// comes from the round time set by loadPlayerSettings.
			int slot = GameModel.randomSlot();
			player2.setName(settings.getNote(slot));
			player2.applyPreset(settings.hasNote(slot));
			player2.setLevel(2);
			player2.setStage(settings.getRoundTime() );
			break;

		case 2:
			getSettings().setExtraData("Hotseat");
			((GameModel)getSettings()).setPot(playerIndex1);
			// Every seat up to getMaxPlayers is human at level 1 and named Player1, Player2 and so
			// on.
			for (int i = 0; i < ((GameModel)getSettings()).getMaxPlayers(); i++)
			{
				getWorld().getState(i).setLevel(1);
				getWorld().getState(i).setName(new StringBuffer().append("Player").append(new Integer(i + 1).toString()).toString());
				getWorld().getState(i).setActive(true);
			}
			break;
		case 3:
			((GameModel)getSettings()).setMultiplier(1);
			((GameModel)getSettings()).setPot(-1);
			resumed = false;
			waitingForReply = false;
			break;

		case 1:
			getSettings().setExtraData("Demo");
			((GameModel)getSettings()).setPot(-1);
			// Both demo seats get random note names at level 2. The pot stays -1 because no local
			// player takes part.
			for (int i = 0; i < 2; i++)
			{
				LevelModel currentPlayer = (LevelModel)getWorld().getState(i);
				int noteIndex = GameModel.randomSlot();
				currentPlayer.setLevel(2);
				currentPlayer.setActive(true);
				currentPlayer.setName(settings.getNote(noteIndex));
				currentPlayer.applyPreset(settings.hasNote(noteIndex));
			}

		}
	}

	protected final void resetGame()
	{
		// Clears the world and shows only the wait panel. The turn index is then synced so the
		// time counted by updateScore starts from this point.
		getWorld().reset();
		getViewState().clearStack();
        getViewState().pushControl(13, true);
		saveGameSettings();
	}

	protected final void finishGame(boolean ready)
	{
		// Order matters: scoring runs before returnToLobby can destroy the game. A finished
		// world's stored game is deleted, and career games (state 0, mode 2) run the model's
		// afterUpdate.
		options.stop();
		onPrepare();
		syncScore();
		if (getWorld().isOver())
			deleteSavedGame();
		if (getSettings().getState() == 0
				&& getSettings().getMode() == 2)
		{
			((GameModel)getSettings()).afterUpdate();
		}
		if (ready)
			returnToLobby();
	}

	protected final void returnToLobby()
	{
		updateSeatView();
		// A finished world with nobody above the bet keeps its game and connection.
		if (getWorld().isOver() && !((GameModel)getSettings()).anyPlayerAboveBet())
			return;
		// Only state 3 closes the connection on the way out; it ends its own table as the lobby's
		// Back and Cancel do, so that no table stays listed with nobody at it.
		if (getSettings().getState() == 3)
		{
			getConnection().close();
			getConnection().endUserGame(getGameType());
		}
		getSettings().destroyGame();
	}

	final void syncScore()
	{
		// Only career games, local (state 0) or online (state 3), update the score. Only the local
		// one saves level state here.
		if ((getSettings().getState() == 0 || getSettings().getState() == 3)
				&& getSettings().getMode() == 2)
		{
			updateScore();
			if (getSettings().getState() == 0)
				saveLevelState();
		}
	}

	protected void updateScore()
	{
		if (getSettings().getState() == 0)
		{
			// Seconds since the last syncTurnIndex are added to the rank, so 40 seconds with a turn
			// index of 25 adds 15; syncing right after keeps the same seconds from counting twice.
			int rank = getWorld().getElapsedSeconds() - ((GameModel)getSettings()).getTurnIndex() ;
			((GameSettings)getSettings().getActiveProfile()).setRank(((GameSettings)getSettings().getActiveProfile()).getRank() + rank);
			((GameModel)getSettings()).syncTurnIndex();
		}
	}

	protected void onResume()
	{
		super.onResume();
		// Shows the board, marks the settings ready and syncs the turn index, so time before the
		// resume is not added to the rank.
		getViewState().switchTo(13, true);
		getSettings().setReady(true);
		((GameModel)getSettings()).syncTurnIndex();
	}

	protected final void onLoginSuccess(String host, String game)
	{
		// The pending-login flag covers the blocked-name and friend resets and the first screen
		// switch. Flag 32 goes straight to the lobby in mode 2; otherwise screen 22 is shown.
		super.onLoginSuccess(host, game);
		((GameModel)getSettings()).setLoginPending(true);
		((GameModel)getGameSession()).clearBlockedNames();
		((GameModel)getGameSession()).clearFriends();
		if (getSettings().getServerConfig().getOptions().hasFlag(32))
		{
			getSettings().setMode(2);
			getViewState().switchTo(23, true);
		}
		else
			getViewState().switchTo(22, true);
		((GameModel)getSettings()).setLoginPending(false);
	}

	public final void sendMessage(String message)
	{
		getConnection().sendAll(message);
	}

	public final AbstractMessagePanel getWaitPanel()
	{
		return (AbstractMessagePanel)getViewState().findControl(13);
	}

	/**
	 * Stores the game under a key built from the mode. Mode 0 uses "MC1.S" plus "Q", and mode 2
	 * with active index 2 uses "MC1.S2N". Other modes use the bare prefix.
	 */
	public final void saveGame()
	{
		String key = "";
		key += gameNamePrefix;
		switch (getSettings().getMode())
		{
			case 0:
				key += quickSuffix;
				break;
			case 2:
				key += getSettings().getActiveIndex();
				key += normalSuffix;
				break;
			default:
				break;
		}
		RecordStore2 rs = getStorage().getStream();
		ByteBuffer dos = new ByteBuffer();
		// The game version is passed to the buffer before writing. The same value is passed in
		// loadGame.
		dos.resetWithCapacity(false, getSettings().getGameVersion());
		getSettings().writeState(dos);
		if (rs.putString(key, 1))
		{
			rs.writeRecordFrom(dos);
			rs.isOpen();
			// A stored career game is marked by setting the profile's doubling flag. hasSavedGame
			// reads that flag for mode 2, and deleteSavedGame clears it.
			if (getSettings().getMode() == 2)
			{
				((GameSettings)getSettings().getActiveProfile()).setDoubling(true);
				saveLevelState();
			}
		}
	}

	/**
	 * Opens the record under the same key as saveGame. If a record is read, a fresh game is
	 * created before its state is read in, and onResume then shows the board. Returns false if the
	 * record cannot be opened or read.
	 */
	public final boolean loadGame()
	{
		String key = "";
		key += gameNamePrefix;
		switch (getSettings().getMode())
		{
		case 0:
			key += quickSuffix;
			break;
		case 2:
			key += getSettings().getActiveIndex();
			key += normalSuffix;
			break;
		default:
			break;
		}
		RecordStore2 rs = getStorage().getStream();
		ByteBuffer dis = new ByteBuffer();
		dis.resetWithCapacity(true, getSettings().getGameVersion());
		boolean result = false;
		if (rs.putString(key, 0))
		{
			if (rs.readRecordInto(dis))
			{
				getSettings().createGame();
				getSettings().readState(dis);
				result = true;
				onResume();
			}
			rs.isOpen();
		}
		return result;
	}

	/**
	 * Only local games (state 0) can have a stored game. Mode 0 answers from the store call on the
	 * quick key, mode 2 from the profile's doubling flag, and every other case returns false.
	 */
	final boolean hasSavedGame()
	{
		String key = "";
		boolean result = false;
		if (getSettings().getState() == 0)
		{
		switch (getSettings().getMode())
		{
		case 0:
			key += gameNamePrefix;
			key += quickSuffix;
			RecordStore2 rs = getStorage().getStream();
			result = rs.deleteStore(key);
			break;
		case 2:
			result = ((GameSettings)getSettings().getActiveProfile()).isDoubling();
			break;
		}
		}
		return result;
	}

	/**
	 * Mirrors hasSavedGame. Mode 0 acts on the quick key in the store, mode 2 clears the profile
	 * flag and saves, and other states or modes do nothing.
	 */
	final void deleteSavedGame()
	{
		String key = "";
		if (getSettings().getState() == 0)
		{
			switch (getSettings().getMode())
			{
			case 0:
				key += gameNamePrefix;
				key += quickSuffix;
				RecordStore2 rs = getStorage().getStream();
				rs.openStore(key);
				break;
			case 2:
				((GameSettings)getSettings().getActiveProfile()).setDoubling(false);
				saveLevelState();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Creates a table with the bet and twice the bet. The extra data is the ';'-joined pairs "bet"
	 * and "bot", so bet 50 gives the arguments 50 and 100.
	 */
	final boolean placeBet(int bet)
	{
		StringMap c = new StringMap();
		c.put("bet", Integer.toString(bet));
		addBotFlag(c);
		return super.createGame(bet, bet * 2, false, c.serialize(";", "="));
	}

	protected boolean isDemoMode()
	{
		return super.isDemoMode();
	}

	/**
	 * Shows the inviting message first (id 5, 30000 ms), then sends an invite to one random name
	 * from the model's list. An empty name or a nonzero send result counts as failure, which
	 * closes the message, releases the lock and shows an error.
	 */
	final boolean sendInvite()
	{
		getViewState().showMessage(
				"MsgBox_Controller_InvitingPlayerCaption",
				"MsgBox_Controller_InvitingPlayerText",
				0, 0, 5, 30000); // 30 sec

		String targetName = ((GameModel)getSettings()).pickRandomBlockedName();
		boolean result = false;
		StringMap c = new StringMap();
		addInviteFields(c);
		if ((!(targetName.equals(""))
				&& 0 == getConnection().getTransport().sendGameCommand(getGameType(), 2, new StringBuffer().append(targetName).append(",").append(inviteTag).append(",").append(c.serialize(",", "=")).toString())))
		{
			result = true;
		}
		if (!result)
		{
			((GameModel)getSettings()).setInviteLocked(false);
			getViewState().popControl();
			getViewState().showMessage(
					"MsgBox_Controller_UnableToInviteCaption",
					"MsgBox_Controller_UnableToInviteText",
					1, 2, -1, -1);
		}
		return result;
	}

	protected void addBotFlag(StringMap c)
	{
		// Flag 16 is the same option that makes onViewEvent retry placeBet and makes assignSeat
		// use level 2.
		if (getSettings().getServerConfig().getOptions().hasFlag(16))
		{
			c.put("bot", "1");
		}
		else
		{
			c.put("bot", "0");
		}
	}

	protected abstract int getPlayerCount();

	private static NetworkClient getNetwork()
	{
		return Game.getNetworkManager();
	}

	private static AppModel getGameSession()
	{
		return Game.getGameModel();
	}

	private static ResourceRegistry getLocalizer()
	{
		return Game.getScreenManager();
	}

	/**
	 * The invite carries index 1, the sender's name and the current bet as pairs.
	 * handleInviteMessage on the receiving side reads "index", "inviter" and "bet" back out.
	 */
	protected void addInviteFields(StringMap c)
	{
		c.put("index", "1");
		c.put("inviter", getConnection().getUsername() );
		c.put("bet", new StringBuffer().append("").append(((GameModel)getSettings()).getBetAmount()).toString() );
	}

	/**
	 * The bet is stored in the timeout field, which getInviteBet and handleTransition case 4 read.
	 * A non-numeric bet throws to the caller's catch.
	 */
	protected void readInviteFields(StringMap c)
	{
		((GameModel)getSettings()).setHostName(c.get("inviter"));
		((GameModel)getSettings()).setTimeout(Integer.parseInt(c.get("bet")));
	}

	final void applyInviteGameName()
	{
		getSettings().setExtraData(((GameModel)getSettings()).getHostName() );
	}

	final int getInviteBet()
	{
		return ((GameModel)getSettings()).getTimeout() ;
	}

	/**
	 * Flag 4096 is checked before 8192. Flag 4096 shows screen 14, flag 8192 logs in with the
	 * configured affiliate values, and with neither flag a stored game is offered through
	 * transition 3, or else screen 24 is shown.
	 */
	protected final void onReturn()
	{
		ServerConfig config = getSettings().getServerConfig();
		if (config.getOptions().hasFlag(4096))
		{
			getViewState().showScreen(14);
		}
		else if (config.getOptions().hasFlag(8192))
		{
			login(config.getAffiliate(), config.getAffiliateUrl());
		}
		else
		{
			if (hasSavedGame())
			{
				getViewState().showMessage(
						"MsgBox_Controller_ContinueQuickCaption",
						"MsgBox_Controller_ContinueQuickText",
						3, 1, 3, -1);
			}
			else
			{
				getViewState().switchTo(24, true);
			}
		}
	}
}

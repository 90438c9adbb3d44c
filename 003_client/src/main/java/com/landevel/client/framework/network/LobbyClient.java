package com.landevel.client.framework.network;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.StringUtil;

import java.util.Vector;

/**
 * Provides higher level communication with Lobby Server.
 * This class deals strictly with data.
 *
*/
public final class LobbyClient
	{
	private int protocolVersion;
	private String sessionId = "";			// non-empty if logged in
	private String userName = "";

	private int money;
	private int subscriptionStatus;
	private int subscriptionDaysLeft = -1;

	private String news = "";

	private String gameName = ""; // empty if no game selected. contains game name
	private String gameVersion = ""; // contains game version
	private int gameId = 0;			// 0 if no game is selected

	private String errorMessage = "";

	// vector of Strings; one per game or top list line
	private Vector gamesList = new Vector();
	private Vector topList = new Vector();


	private Vector messageList = new Vector();

	private Connection httpClient;

	private StringBuffer responseBuffer = null;
	// used when reading values
						// don't use it to store stuff. it can be changed anytime.
	public static StringBuffer valueBuffer = new StringBuffer(257);

	/**
	 * Creates instance of lobby client.
	 */
	public LobbyClient()
		{
		new Vector();
		this.protocolVersion = 0;
		this.money = 0;
		this.httpClient = null;
		this.subscriptionStatus = 0;
		this.subscriptionDaysLeft = -1;
		this.responseBuffer = new StringBuffer(2048);
		}

	/**
	 * Account registration.
	 */
	public final int register (
		String login, String password, String email, String fullName, int countryId, String city, String moblieNumber, int charCode
		)
		{
		int errcode;
		int checkErrcode	= 1;
		int[] rLength		= { 0 };
		int[] pos			= { 0 };
		StringMap params	= new StringMap();

		// Login, password and email aren't allowed to be empty
		if ( 0 == login.length() ||  0 == password.length() || 0 == email.length() )
			return checkErrcode;

		// build HTTP POST data strings
		params.put("email1", email);
		params.put("email2", email);
		params.put("login", login);
		params.put("password1", password);
		params.put("password2", password);
		params.put("fullname", StringUtil.urlEncode(fullName));
		params.put("country_id", Integer.toString(countryId));
		params.put("city", StringUtil.urlEncode(city));
		params.put("mobile_num", StringUtil.urlEncode (moblieNumber));
		params.put("charcode", Integer.toString(charCode));

		// make HTTP POST request
		if ((errcode = postRequest ("/web/registerxm.php", params, responseBuffer, rLength)) != 0)
			{
			return errcode;
			}

		checkErrcode = 1;

		if (readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256))
			{
			if (valueBuffer.toString().toLowerCase().equals("SUCCESS".toLowerCase()))
				{
				return 0;
				}
			else if (valueBuffer.toString().toLowerCase().equals("ERROR : user already exists".toLowerCase()))
				{
				errorMessage = "Username already exists. Try another one.";
				}
			else if (valueBuffer.toString().toLowerCase().startsWith("ERROR : Email ".toLowerCase()))
				{
				errorMessage = "Email already in use. Only one character allowed per email.";
				}
			else if (valueBuffer.toString().toLowerCase().equals("ERROR : illegal user".toLowerCase()))
				{
				errorMessage = "Username is illegal.";
				}
			}

		return checkErrcode;
		}

	/**
	 * Login either existing user or creates new registered or unregistered
	 * user and logs in
	 */
	public final int login( String login, String password, String platform, String model, String version,
						boolean free, boolean reg, String sessionId, StringBuffer tmpbuff )
		{
		int errcode;
		int checkErrcode	= 1;
		int[] rLength		= { 0 };
		int[] pos			= { 0 };
		boolean loginOK		= false;
		StringMap params	= new StringMap();

		if (0 == login.length() || 0 == password.length())
			return checkErrcode;

		params.put("login", login);
		params.put("password1", password);
		params.put("platform", platform);
		params.put("model", model);
		params.put("gamename", Game.getController().getGameName());
		params.put("version", version);
		params.put("carrier", Game.getGameModel().getConfig().getCarrier());
		params.put("free", free ? "1" : "0");
		params.put("reg", reg ? "1" : "0");

		if (protocolVersion > 0)
			params.put("protocol", String.valueOf(protocolVersion));

		// make HTTP POST request
		if ((errcode = postRequest ("/web/loginxm.php", params, responseBuffer, rLength)) != 0)
			return errcode;

		loginOK = true;
		checkErrcode = 1;

		// first response line holds login and session ID.
		// these values may be NONSENSE if account is invalid or non-existent..

		if (loginOK)
			{
			readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256);
			loginOK = checkLogin(valueBuffer.toString(), login);

			if (!loginOK)
				{
				if (valueBuffer.toString().toLowerCase().equals("ERROR : Authentication error".toLowerCase()))
					checkErrcode = 7; // auth error
				}
			}

		if (loginOK)
			{
			// compare server field names with field names protocol
			readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256);
			checkErrcode = checkResponseFields (valueBuffer.toString(), sessionId);
			}

		if (checkErrcode == 0)
			{
			StringMap variables = new StringMap();
			tmpbuff.setLength(0);

			tmpbuff.append(responseBuffer.toString().substring(pos[0]));

			// parse local variable values: money, charcode and subs_status
			variables.parse( tmpbuff.toString(), '\n', '=' );
			money = Integer.parseInt(variables.get("money"));
			int charcode = Integer.parseInt(variables.get("charcode"));
			String status;

			status = variables.get("subs_status");
			if (status.toLowerCase().equals("subscribed"))
				subscriptionStatus = STATUS_SUBSCRIBED;
			else if (status.toLowerCase().equals("cancelled"))
				subscriptionStatus = STATUS_CANCELLED;
			else if (status.toLowerCase().equals("expired"))
				subscriptionStatus = STATUS_EXPIRED;

			status = variables.get("update");
			if (0 != status.length())
				downloadUpdate(status, Game.getController().getGameName(), version, ";", ",");

			subscriptionDaysLeft = Integer.parseInt(variables.get("subs_days_left"));
			charcode = Integer.parseInt(variables.get("subs_expire_date"));
			news = variables.get("news");
			int unread = Integer.parseInt(variables.get("unread"));
			status = variables.get("email_confirmed");
			if (!status.toLowerCase().equals("TRUE".toLowerCase()))
				status = variables.get("email");
			}

		return checkErrcode;
		}

	/*
	 Params:
	   "page" - must be buddies
	*/
	public final int getBuddies (StringBuffer tmpbuff)
		{
		int errcode;
		StringMap params = new StringMap();
		int[] rLength = {0};

		params.put("page", "buddies");

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		tmpbuff.setLength(0);
		tmpbuff.append(responseBuffer);

		return 0;
		}

	/*
	 Params:
	   "page" - must be buddies
	   "act" - must be info
	   "to" - buddy user name, must be provided
	*/
	public final int getBuddyInfo(String name, StringBuffer buffer)
		{
		int errcode;
		StringMap params = new StringMap();
		int[] rLength = {0};

		params.put("page", "buddies");
		params.put("act", "info");
		params.put("to", name);

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		buffer.setLength(0);
		buffer.append(responseBuffer);

		return 0;
		}

	/*
	 Params:
	   "page" - must be buddies
	   "act" - must be add
	   "findname" - buddy user name, must be provided
	*/
	public final int addBuddy(String name, StringBuffer buffer)
		{
		int errcode;
		StringMap params = new StringMap();
		int[] rLength = {0};
		params.put("page", "buddies");
		params.put("act", "add");
		params.put("findname", name);

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
		   return 1;

		// check for error
		if (responseBuffer.toString().toLowerCase().startsWith("WARNING".toLowerCase()))
			return 1;

		buffer.setLength(0);
		buffer.append(responseBuffer);

		return 0;
		}

	/*
	 Params:
	   "page" - must be buddies
	   "act" - must be delete
	   "to" - buddy user name, must be provided
	*/
	public final int deleteBuddy (String name, StringBuffer buffer)
		{
		int errcode;
		StringMap params = new StringMap();
		int[] rLength = {0};
		params.put("page", "buddies");
		params.put("act", "delete");
		params.put("to",  name);

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		buffer.setLength(0);
		buffer.append(responseBuffer);

		return 0;
		}

	/*
	// note: always return success, except on http error
	 Params:
	   "page" - must be buddies
	   "act" - must be edit
	   "to" - buddy user name, must be provided
	   "note" - must be empty or urlencoded string
	*/
	final int editBuddyNote (String name, String txt)
		{
		int errcode;

		StringMap params = new StringMap();
		int[] rLength = {0};
		params.put("page", "buddies");
		params.put("act", "edit");
		params.put("to", name);
		params.put("note", StringUtil.urlEncode(txt));

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		return 0;
		}

	/*
	 Params:
	   "page" -  must be messenger
	   "from_order"  - 0 based order for 1st msg
	   "to_order" - order of last msg
	*/
	public final int getMessages(StringBuffer msgsin)
		{
		int errcode;
		StringMap params = new StringMap();

		int[] rLength = {0};
		params.put("page", "messenger");

		params.put("from_order", "0");
		params.put("to_order", "1000");

		// make HTTP POST request
		if ((errcode = postRequest("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		msgsin.setLength(0);
		msgsin.append(responseBuffer);

		return 0;
		}

	/*
	   gets body of a message

	 params:
	   "page" -  must be get_msg
	   "msgid"  - message id, must be provided
	*/
	public final int getMessage(String messageID, StringBuffer msgbuff)
		{
		int errcode;
		int checkErrcode = 1;
		StringMap params = new StringMap();
		StringMap variables;
		int[] rLength = {0};
		int unread;

		params.put("page", "get_msg");
		params.put("msgid", messageID);

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return checkErrcode;

		variables = new StringMap();
		variables.parse( responseBuffer.toString(),'\n', '=' );

		msgbuff.setLength(0);

		msgbuff.append(StringUtil.urlDecode(variables.get("body")));

		unread = Integer.parseInt (variables.get("unread"));

		return 0;
		}

	/*
	   sends message to given user; body is sent urlencoded
	*/
	public final int sendMessage(String name, String message)
		{
		int errcode;
		StringMap params = new StringMap();
		int[] rLength = {0};
		params.put("page", "messenger");
		params.put("status", "send_msg");
		params.put("to_user", name);
		params.put("body_msg", StringUtil.urlEncode(message));

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		return 0;
		}

	/*
	   delete message
	*/
	public final int deleteMessage(String messageID, StringBuffer buffer)
		{
		int errcode;

		StringMap params = new StringMap();
		int[] rLength = {0};
		params.put("page", "messenger");
		params.put("status", "delete");
		params.put("msgid", messageID);
		params.put("from_order", "0");
		params.put("to_order", "1000");

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		buffer.setLength(0);
		buffer.append(responseBuffer);

		return 0;
		}

	public final int getSubscriptionStatus()
		{
		return subscriptionStatus;
		}

	public final int getSubscriptionDaysLeft()
		{
		return subscriptionDaysLeft;
		}

	/*
	 Params:
	   "page" -  must be monthly-sub
	   "act"  - must be add
	   "subscr_id" - id of subscription

	 Result:
	 subs_status=OK
	*/
	public final int addSubscription(String subscrID)
		{
		int errcode;

		StringMap params = new StringMap();
		int[] rLength = {0};

		params.put("page", "monthly-sub");
		params.put("act", "add");
		params.put("subscr_id", subscrID);

		// make HTTP POST request
		if ((errcode = postRequest ("/web/frontend/indexxm.php", params, responseBuffer, rLength)) != 0)
			return 1;

		// check for error
		if (!responseBuffer.toString().toLowerCase().startsWith("subs_status=OK".toLowerCase()))
			return 1;

		return 0;
		}

	/**
	 * clears session information and game related informstion
	 */
	public final int logout()
		{
		sessionId = "";
		userName = "";

		clearGameData();
		return 0;
		}

	public final boolean isLoggedIn()
		{
		if (sessionId.length() > 0)
			return true;
		else
			return false;
		}

	/**
	 * copies last parsed news string into the buffer
	 */
	public final void getNews(StringBuffer tmpbuff)
		{
		tmpbuff.setLength(0);
		tmpbuff.append(news);
		}

	// maps parser result codes to lobby error codes
	private static int mapStatusCode(int code)
		{
		int checkErrcode = 1;

		switch (code)
			{
			case 0 :
				checkErrcode = 0;
				break;

			case 2 :
				checkErrcode = 2;
				break;

			case 1 :
				checkErrcode = 4;
				break;

			default :
				break;
			}

		return checkErrcode;
		}

	/**
	 * Makes an HTTP request with the given parameters and stores the response
	 * in the given buffer
	 *
	 * @return 0 for success, nonzero for failure
	 */
	private int postRequest( String path, StringMap pairs, StringBuffer buff, int[] rLength )
		{
		Parser parser = httpClient.getParser();
		StringMap paramsbuff = new StringMap(pairs);
		int checkErrcode;
		LoginInfo sys = new LoginInfo();
		String message;

		if (0 != sessionId.length())
			paramsbuff.put("rd__sid", sessionId);

		// parameters carry password and session id, so they stay out of the log
		message = "http request: " + path;
		StringUtil.replaceAll( message, "%", "-" );
		Logger.log( message );

		rLength[0] = 0;
		buff.setLength(0);
		if (paramsbuff.size() > 0)
			path = path + "?" + paramsbuff.join("&", "=");
		sys.set(Game.getGameModel().getConfig().getServerHost(), Game.getGameModel().getConfig().getServerPort(), path);

		checkErrcode = mapStatusCode(parser.parse(sys));
		if (checkErrcode == 0)
			{
			buff.append(parser.getName());

			rLength[0] = buff.length(); // This value indicates how many real bytes it read

			// response may carry session id, so it stays out of the log
			message = "http request succeeded\n";
			StringUtil.replaceAll( message, "%", "-" );
			Logger.log( message );

			if (buff.toString().toLowerCase().startsWith("ERROR : INVALID SESSION".toLowerCase()))
				checkErrcode = 3;
			}
		else
			{
			checkErrcode = 2;
			message = "http request failed: \n" + buff + "\n";
			StringUtil.replaceAll( message, "%", "-" );
			Logger.log( message );
			}

		return checkErrcode;
		}

	/**
	 * Reads next line's value. Stores it in given buffer (after clearing the buffer).
	 *
	 * Checks for any of line end characters: [\n, \r, \r\n] as line separator
	 *
	 * @return true on success, or false otherwise
	 */
	private boolean readNextValue( String text, int rLength, int[/*1*/] pos, char separator, StringBuffer value, int maxLength )
		{
		int newLinePos;		// or -1 if failed

		Assert.assertTrue( value != null, "LobbyServer.GetNextValue, p_pValue is null" );
		newLinePos = -1;

		// Don't want anything written to value string if function fails
		if( value != null )
			value.setLength(0);

		if( text != null && value != null && pos[0] < rLength )
			{
			newLinePos = indexOfLineEnd( text, pos[0], separator );

			if( newLinePos >= maxLength )
				newLinePos = -1;

			if( newLinePos != -1 )
				{
				value.append( text.toString().substring(pos[0], pos[0] + newLinePos) );

				// Check for CR LF new line characters
				if( pos[0] + newLinePos + 1 < text.length() && text.charAt(pos[0] + newLinePos) == '\r' && text.charAt(pos[0] + newLinePos + 1) == '\n' )
					pos[0]++;

				pos[0] = pos[0] + newLinePos + 1;
				}
			}

		return newLinePos != -1;
		}

	/**
	 * Counts characters from given index up to the first line end character
	 * ([\r] or [\n]) or separator. Returns -1 if text is null.
	 */
	private static int indexOfLineEnd( String text, int index, char separator )
		{
		int lineIndex;

		lineIndex = -1;

		if (text != null)
			for (lineIndex = 0; (index + lineIndex) < text.length() && (text.charAt(index+lineIndex) != '\n') &&
                                (text.charAt(index+lineIndex) != '\r') && (text.charAt(index+lineIndex) != separator); lineIndex++)
		  {
		  }
		return lineIndex;
		}

	/**
	 * reads user name and session id from the first two entries of the string;
	 * returns true if a 32 character session id is set
	 */
	private boolean checkLogin( String text, String user )
		{
		StringBuffer value = new StringBuffer(128);
		int[] GPSString = {0};

		readNextValue(text, text.length(), GPSString, ',', value, 128);
		if ( user.toLowerCase().equals(value.toString().toLowerCase()) )
			{
			userName = value.toString();

			readNextValue(text, text.length(), GPSString, ',', value, 128);
			sessionId = value.toString();
			}

		if (sessionId.length() == 32)
			return true;
		else
			return false;
		}

	/**
	 * compares first two fields of the server response with those of the expected string
	 */
	private static int checkResponseFields(String s1, String s2)
		{
		int checkErrcode = 0;
		Vector vec1 = new Vector();
		Vector vec2 = null;
		Vector vec3 = new Vector();
		Vector vec4 = null;

		boolean match = true;

		vec3 = StringUtil.split(s1, ',');
		vec4 = StringUtil.split(s2, ',');

		if (vec3.size() < 2 ||  vec4.size() < 2 )
			match = false;

		if (match)
			{
			String s3 = (String) vec3.elementAt(0);
			String s4 = (String) vec3.elementAt(1);
			String s5 = (String) vec4.elementAt(0);
			String s6 = (String) vec4.elementAt(1);

			if (!s3.toLowerCase().startsWith (s5.toLowerCase()) || !s4.toLowerCase().startsWith (s6.toLowerCase()))
				match = false;
			}

		if (match)
			checkErrcode = 0;
		else
			checkErrcode = 5;

		return checkErrcode;
		}

	private void clearGameData()
		{
		money = 0;
		gameName = "";
		gameVersion = "";
		gameId = 0;
		gamesList.removeAllElements();
		topList.removeAllElements();
		messageList.removeAllElements();
		}

	/**
	 * Post request to browse game.
	 * Parses response and prepares data structures to be read by UI
	 */
	public final int browseGame( String gameName )
		{
		boolean requestCompleted = false;
		int checkErrcode = 1;
		int[] rLength = { 0 };
		int[] pos = { 0 };
		StringBuffer value = new StringBuffer(128);
		Vector currVector = null;					// where next value string is added; null - none
		boolean requestValid = false;
		boolean endOfMessage = false;

		StringMap bufStringMap = new StringMap();

		clearGameData();

		if ( sessionId.length() == 32 )
			{
			bufStringMap.put("path", "/" + Game.getController().getGameName() + "/" + gameName);
			requestValid = true;
			}

		if ( requestValid )
			{
			if ( (checkErrcode = postRequest ("/web/browse.php", bufStringMap, responseBuffer, rLength)) == 0 )
				{
				checkErrcode = 1;
				requestCompleted = true;
				}
			}

		if ( requestCompleted )
			{
			// parse current money
			if ( readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', value, 128) )
				{
				try	{
					money = Integer.parseInt(value.toString());
					}

				catch (Exception e)
					{
					}
				}
			}

		requestCompleted = readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256);

		while (requestCompleted && !endOfMessage)
			{
			if ( valueBuffer.toString().toLowerCase().startsWith("DESC".toLowerCase()) )
				{
				currVector = null;
				endOfMessage = true;		// rest of the message is ignored
				}
			else if ( valueBuffer.toString().toLowerCase().startsWith("GAMES".toLowerCase()) )
				{
				// read next line to be here
				readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256);

				// parse game name, version and id into fields, and set current list
				parseGameInfo( valueBuffer.toString() );

				currVector = gamesList;
				}
			else if ( valueBuffer.toString().toLowerCase().startsWith("TopList".toLowerCase()) )
				{
				// read next line to be here
				readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256);

				currVector = topList;
				}
			else if ( currVector != null && valueBuffer.length() > 0 )
				{
				// append this line to the current list
				currVector.addElement( valueBuffer.toString() );
				}

			requestCompleted = readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256);
			}

		if ( requestCompleted )
			checkErrcode = 0;
		else
			clearGameData();

		return checkErrcode;
		}

	/**
	 * @param gamePath main game directory
	 * @param p_iPlayers passed along if not -1
	 * @param lobbyInfo passed along if not empty
	 * @param makeJoin requests manage_start if true
	 */
	public final int createGame( String gamePath, int p_iPlayers, String lobbyInfo, boolean makeJoin )
		{
		int checkErrcode = 1;
		boolean requestCompleted = false;
		boolean requestValid = false;
		int[] rLength = { 0 };
		StringMap bufStringMap = new StringMap();
		String command = "";

		if ( sessionId.length() == 32 )
			requestValid = true;

		if ( requestValid )
			{
			if ( p_iPlayers != -1 )
				command += ( "," + p_iPlayers );
			if ( 0 != lobbyInfo.length() )
				command += ( "," + lobbyInfo );

			bufStringMap.put( "path", ("/" + Game.getController().getGameName() + "/" + gamePath) );
			bufStringMap.put("cmd", "NewUserGame" + command);

			if ( makeJoin )
				bufStringMap.put("manage_start", "1");

			if ((checkErrcode = postRequest("/web/browse.php", bufStringMap, responseBuffer, rLength)) == 0)
				{
				checkErrcode = 1;
				requestCompleted = true;
				}
			}

		if ( requestCompleted )
			{
			if ( responseBuffer.toString().toLowerCase().startsWith("Success".toLowerCase()) )
				checkErrcode = 0;
			}

		return checkErrcode;
		}

	/**
	 * @return 0 if success
	 */
	public final int endGame( String gamePath )
		{
		boolean requestCompleted = false;
		int checkErrcode = 1;
		int[] rLength = { 0 };
		boolean requestValid = false;
		StringMap bufStringMap = new StringMap();

		if ( sessionId.length() == 32 )
			{
			bufStringMap.put( "path", "/" + Game.getController().getGameName() + "/" + gamePath );
			bufStringMap.put("cmd", "EndUserGame");
			requestValid = true;
			}

		if ( requestValid )
			{
			if ((checkErrcode = postRequest ("/web/browse.php", bufStringMap, responseBuffer, rLength)) == 0)
				{
				checkErrcode = 1;
				requestCompleted = true;
				}
			}

		if ( requestCompleted )
			{
			if ( responseBuffer.toString().toLowerCase().startsWith("Success".toLowerCase()) )
				checkErrcode = 0;
			}

		return checkErrcode;
		}

	public final int sendGameCommand( String gamePath, int type, String info )
		{
		int checkErrcode = 1;
		int[] rLength = { 0 };
		int[] pos = { 0 };
		boolean requestValid = false;
		StringMap bufStringMap = new StringMap();

		if ( sessionId.length() == 32 )
			{
			bufStringMap.put( "path", "/" + Game.getController().getGameName() + "/" + gamePath );
			requestValid = true;
			}

		if ( requestValid )
			{
			switch ( type )
				{
				case CMD_SEND_COMMAND:
					Vector vec = StringUtil.split( info, ',' );
					String s = StringUtil.replaceAll( (String) vec.elementAt(0), " ", "+" );
					bufStringMap.put("cmd", "SendCommand,gameBC" + info.substring(info.indexOf(',')));
					bufStringMap.put("room", s );
					break;

				case CMD_SET_SCORE:
					bufStringMap.put("cmd", "score");
					bufStringMap.put("score", info);
					break;

				case CMD_QUE_SIGN_IN:
					bufStringMap.put("cmd", "SignToGame," + info);
					break;

				case CMD_QUE_SIGN_OUT:
					bufStringMap.put("cmd", "ReSignFromGame," + info);
					break;

				default:
					break;
				}

			checkErrcode = postRequest( "/web/browse.php", bufStringMap, responseBuffer, rLength );

			switch ( type )
				{
				case CMD_QUE_SIGN_IN:
				case CMD_QUE_SIGN_OUT:
					if ( readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256) )
						{
						if ( valueBuffer.toString().toLowerCase().startsWith("SUCCESS".toLowerCase()) )
							checkErrcode = 0;
						else if ( valueBuffer.toString().toLowerCase().startsWith("ONLY_PDA".toLowerCase()) )
							checkErrcode = 9;
						else if ( valueBuffer.toString().toLowerCase().startsWith("ONLY_REGISTERED".toLowerCase()) )
							checkErrcode = 10;
						else if ( valueBuffer.toString().toLowerCase().startsWith("ONLY_VERSION".toLowerCase()) )
							checkErrcode = 11;
						else if ( valueBuffer.toString().toLowerCase().startsWith("Failure:-3".toLowerCase()) )
							checkErrcode = 12;
						}
					break;

				default:
					break;
				}
			}

		return checkErrcode;
		}

	/**
	 * updates current money at player's side
	 */
	public final int updateMoney()
		{
		StringBuffer field;
		int checkErrcode;

		field = new StringBuffer();
		if ((checkErrcode = fetchUserInfo("money", field)) == 0)
			{
			money = Integer.parseInt(field.toString());

			if (money == 0)
				checkErrcode = 1;		// error
			}

		return checkErrcode;
		}

	/**
	 * returns content of the given game file, or empty string on failure
	 */
	public final String getGameFile( String filename )
		{
		boolean requestCompleted = false;
		int checkErrcode = 0;
		boolean requestValid = false;
		int[] rLength = { 0 };
		StringMap bufStringMap = new StringMap();
		String game = "";

		if ( sessionId.length() == 32 )
			{
			bufStringMap.put("path", "/" + Game.getController().getGameName() + "/" + filename);
			bufStringMap.put("cmd", "getfile");
			requestValid = true;
			}

		if ( requestValid )
			{
			if ((checkErrcode = postRequest( "/web/browse.php", bufStringMap, responseBuffer, rLength)) == 0)
				requestCompleted = true;
			}

		if ( requestCompleted )
			game = responseBuffer.toString();

		return game;
		}

	public final String getGameName()
		{
		return gameName;
		}

	public final String getGameVersion()
		{
		return gameVersion;
		}

	public final int getGameId()
    {
		return gameId;
    }

	private boolean parseGameInfo( String in )
		{
		boolean requestCompleted = false;
		Vector vec = null;
		vec = StringUtil.split( in, ',' );

		gameName = (String) vec.elementAt(0);

		if ( gameName.length() > 0 )
			{
			gameVersion = (String) vec.elementAt(1);

			if ( gameVersion.length() > 0 )
				{
				gameId = Integer.parseInt( (String) vec.elementAt(2) );

				requestCompleted = gameId > 0;
				}
			}

		return requestCompleted;
		}

	private int fetchUserInfo( String paramList, StringBuffer field )
		{
		boolean requestCompleted = false;
		int checkErrcode = 1;
		int[] rLength = {0};
		int[] pos = {0};
		boolean requestValid = false;
		StringMap bufStringMap = new StringMap();

		if ( sessionId.length() == 32 )
			{
			bufStringMap.put("info", paramList);
			requestValid = true;
			}

		if ( requestValid )
			{
			// make HTTP POST request
			if ((checkErrcode = postRequest ("/web/getuserinfo.php", bufStringMap, responseBuffer, rLength)) == 0)
				{
				checkErrcode = 1;
				requestCompleted = true;
				}
			}

		if ( requestCompleted )
			{
			if (readNextValue(responseBuffer.toString(), rLength[0], pos, '\n', valueBuffer, 256))
				{
				field.setLength(0);
				field.append(valueBuffer);

				if (field.length() > 0)
					checkErrcode = 0;
				}
			}

		return checkErrcode;
		}

	/**
	 * sessionID not empty if successfully logged in.
	 */
	public final String getSessionId()
		{
		return sessionId;
		}

	public final String getUserName()
		{
		return userName;
		}

	/**
	 * number of rows of the game list
	 */
	public final int getGamesCount()
		{
		return gamesList.size();
		}

	// value of a row of the game list
	public final String getTopListItem(int index)
		{
		if (index >= gamesList.size()) return "";
		return (String) gamesList.elementAt(index);
		}

	/**
	 * player's money in current game
	 */
	public final int getMoney()
		{
		return money;
		}

	public final String getErrorMessage()
		{
		return errorMessage;
		}

	/**
	 * Used for parsing in update message of a game response
	 */
	private void downloadUpdate( String info, String gamePath, String gameVersion, String firstSep, String secondSep )
		{
		new Vector();
		Vector vec1 = null;
		Vector vec2 = null;

		if ( info.toString().toLowerCase().startsWith("n/a") )
			return;

		vec1 = StringUtil.split(info.toString(), firstSep.charAt(0));

		if ( vec1.size() < 2 )
			return;

		info = (String) vec1.elementAt(1);
		vec2 = StringUtil.split( info, secondSep.charAt(0) );

		if (0 != vec2.size())
			{
			StringMap dataMap = new StringMap();
			dataMap.put("rd__sid", sessionId);
			dataMap.put("upd_game", gamePath);
			dataMap.put("upd_version", gameVersion);
			dataMap.put("dir", "default");
			dataMap.put("get", "1");
			dataMap.put("filename", (String) vec2.elementAt(0));
			info = "/web/update1.php?" + dataMap.join("&", "=");
			}
		}

	// user subscription status
	private static final int STATUS_EXPIRED		= 3;
	private static final int STATUS_CANCELLED	= 2;
	private static final int STATUS_SUBSCRIBED	= 1;


	private static final int CMD_SEND_COMMAND	= 2;
	private static final int CMD_SET_SCORE		= 3;
	private static final int CMD_QUE_SIGN_IN	= 4;
	private static final int CMD_QUE_SIGN_OUT	= 5;
	}

/*
 * Runs one player's session against the lobby web server. Each request method packs its arguments
 * into a StringMap form and hands it to postRequest, which adds the session id, builds the query
 * path, runs it through a handler from the HandlerProvider and leaves the reply text in the shared
 * responseBuffer. Replies are read line by line with readNextValue, whose one-element cursor array
 * moves forward on each call. The game, top-list, file and user-info requests post only when the
 * session id stored by verifySession during login is 32 characters long. Values read from replies
 * stay in fields that the getters expose and that resetState and logout clear.
 */
package com.landevel.client.framework.network;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.StringUtil;

import java.util.Vector;

public final class LobbyClient {
	/**
	 * Empty means logged out for isLoggedIn; verifySession fills it, and the game, top-list, file
	 * and user-info requests need exactly 32 characters here.
	 */
	private String sessionId = "";
	private String username = "";

	/**
	 * games and topList are filled by loadGameList under its GAMES and TopList headers;
	 * topEntities is replaced by loadTopList.
	 */
	private Vector games = new Vector();
	private Vector topList = new Vector();
	private Vector topEntities = new Vector();
	/**
	 * Sent to the server in login only when it is above zero.
	 */
	private int protocol = 0;

	private int money = 0;
	private HandlerProvider connectionProvider = null;
	/**
	 * Shared by every request: postRequest empties it at the start of each call, so a caller must
	 * copy what it needs before the next request.
	 */
	private StringBuffer responseBuffer = null;
	/**
	 * 1 subscribed, 2 cancelled, 3 expired, as set by login; any other subs_status value leaves
	 * the earlier number, and resetState does not touch it.
	 */
	private int subscriptionStatus = 0;
    /**
     * Stays -1 until a login reads subs_days_left.
     */
    private int subscriptionDaysLeft = -1;
    private String news = "";
	private String playerName ="";
    private String playerTag = "";
    private int playerCount = 0;
	private String errorMessage = "";
	/**
	 * Static, so one buffer serves all instances; it receives the lines read by readNextValue, and
	 * the limit of 256 passed with it allows lines of at most 255 characters.
	 */
	public static StringBuffer valueBuffer = new StringBuffer(257);

	public LobbyClient() {
        this.subscriptionDaysLeft = -1;
		this.responseBuffer = new StringBuffer(2048);
	}

	/** Sets the source of the HTTP handlers that every lobby request goes through. */
	public final void setConnectionProvider(HandlerProvider provider) {
		// postRequest calls getHandler on this provider, so it must be set before any request
		// method runs, or a NullPointerException follows.
		this.connectionProvider = provider;
	}

	/**
	 * Returns 1 when username, password or email is empty or when the reply's first line is not
	 * SUCCESS, and passes on the 2 or 3 from postRequest; the known error replies also set
	 * errorMessage.
	 */
	public final int register(
		String username,
		String password,
		String email,
		String fullName,
		int countryId,
		String city,
		String mobile,
		int charCode)
	{
		// 0 = succeeded, 1 = failed
		int v_nResult = 1;

		// One-element arrays act as out-parameters: postRequest writes the reply length and
		// readNextValue moves the cursor.
		int[] v_pLength = { 0 };
		int[] v_pCursor = {0};

		StringMap v_forms = new StringMap();

		// Error if any required field has no entry

		if (0 == username.length()
		 || 0 == password.length()
		 || 0 == email.length())
		{
			return v_nResult;
		}

		v_nResult = 1;

		v_forms.put("email1", email);
		v_forms.put("email2", email);
		v_forms.put("login", username);
		v_forms.put("password1", password);
		v_forms.put("password2", password);
		v_forms.put("fullname", StringUtil.urlEncode(fullName));
		v_forms.put("country_id", Integer.toString(countryId));
		v_forms.put("city", StringUtil.urlEncode(city));
		v_forms.put("mobile_num", StringUtil.urlEncode(mobile));
		v_forms.put("charcode", Integer.toString(charCode));

		v_nResult = postRequest("/web/registerxm.php", v_forms, responseBuffer, v_pLength);

		if (v_nResult == 0) {
			v_nResult = 1;
			// check whether the response is invalid
			if (readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256)) {
					if(valueBuffer.toString().toLowerCase().equals("SUCCESS".toLowerCase())) {
						v_nResult = 0;
					}
					else if(valueBuffer.toString().toLowerCase().equals("ERROR : user already exists".toLowerCase())) {
						errorMessage = "Username already exists. Try another one.";
					}
					else if(valueBuffer.toString().toLowerCase().startsWith("ERROR : Email ".toLowerCase())) {
						errorMessage = "Email already in use. Only one character allowed per email.";
					}
					else if(valueBuffer.toString().toLowerCase().equals("ERROR : illegal user".toLowerCase())) {
						errorMessage = "Username is illegal.";
					}
				}
			}
		return v_nResult;
	}

	/**
	 * Returns 0 on success, 1 for empty credentials or a session reply that does not verify, 7 for
	 * the authentication-error reply, 5 for a version mismatch, or 2 or 3 from postRequest; on
	 * success userInfo receives the reply body after its first two lines.
	 */
	public final int login(
		String username,
		String password,
		String gameName,
		String gameVersion,
		String dllVersion,
		boolean free,
        boolean reg,
		String minimumVersion,
		StringBuffer userInfo)
	{
		StringMap v_forms = null;
		int v_nResult = 1;
		int[] v_pLength = { 0 };
		int[] v_pCursor = {0};
		boolean needToParseSession = false;

		// Error if any required field has no entry

		if (0 == username.length()
		|| 0 == password.length()
			)
		{
			return v_nResult;
		}

		v_nResult = 1;

		v_forms = new StringMap();

		v_forms.put("login", username);
		v_forms.put("password1", password);
        v_forms.put("platform", gameName);
		v_forms.put("model", gameVersion);
        v_forms.put("gamename", Game.getController().getGameName());
        v_forms.put("version", dllVersion);
		v_forms.put("carrier", Game.getGameModel().getServerConfig().getCarrier());
		v_forms.put("free", free ? "1" : "0");
		v_forms.put("reg", reg ? "1" : "0");

		if (protocol > 0) {
			v_forms.put("protocol", String.valueOf(protocol));
		}

		v_nResult = postRequest("/web/loginxm.php", v_forms, responseBuffer, v_pLength);

		if (v_nResult == 0) {
			// Reset to 1 so that a reply failing the session check reports failure and does not
			// keep the 0 from postRequest.
			v_nResult = 1;
			needToParseSession = true;
		}

		if (needToParseSession) {
			// check whether the response is invalid
			readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256);
			if (verifySession(valueBuffer.toString(), username)) {
 			}
			else {
				needToParseSession = false;
				// Only this exact text, ignoring case, gives 7; any other unverified first line
				// leaves 1.
				if (valueBuffer.toString().toLowerCase().equals("ERROR : Authentication error".toLowerCase())) {
					v_nResult = 7;
				}
			}
		}

		if (needToParseSession) {
			// check whether the response is invalid
			readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256);
			// The second line is checked against minimumVersion and yields 0 or 5.
			v_nResult = matchVersion(valueBuffer.toString(), minimumVersion);
		}


		// success, continue to parse the message body sent back from server
		if (v_nResult == 0) {
			// parsing user info and news
			StringMap parser = new StringMap();
			String v_pInfoPost = null;

			userInfo.setLength(0);

			{
				// Everything after the cursor, which now sits past the two lines, is read as
				// key=value lines.
				userInfo.append( responseBuffer.toString().substring(v_pCursor[0]) );
				parser.parse( userInfo.toString(), '\n', '=' );

				v_pInfoPost = parser.get( "money" );
				// Integer.parseInt throws NumberFormatException on a non-numeric value, and the
				// exception leaves login after the session id has already been stored.
				money = Integer.parseInt(v_pInfoPost);

				v_pInfoPost = parser.get( "charcode" );
				int a = Integer.parseInt( v_pInfoPost );

				v_pInfoPost = parser.get( "subs_status" );
				// Matching ignores case: subscribed 1, cancelled 2, expired 3.
				if (v_pInfoPost.toLowerCase().equals("subscribed")) {
					subscriptionStatus = 1;
				}
				else if (v_pInfoPost.toLowerCase().equals("cancelled")) {
					subscriptionStatus = 2;
				}
				else if (v_pInfoPost.toLowerCase().equals("expired")) {
					subscriptionStatus = 3;
				}

				v_pInfoPost = parser.get( "update" );
				if (0 != v_pInfoPost.length()) {
					// A non-empty update value is handed to checkUpdate with ';' between its
					// pieces and ',' between file names.
					checkUpdate(v_pInfoPost, Game.getController().getGameName(), dllVersion, ";", ",");
				}

				v_pInfoPost = parser.get( "subs_days_left" );
				subscriptionDaysLeft = Integer.parseInt(v_pInfoPost);

				v_pInfoPost = parser.get( "subs_expire_date" );
                a = Integer.parseInt( v_pInfoPost );

				v_pInfoPost = parser.get( "news" );
				news = v_pInfoPost;

				v_pInfoPost = parser.get( "unread" );
                a = Integer.parseInt( v_pInfoPost );

				v_pInfoPost = parser.get( "email_confirmed" );
				if (!v_pInfoPost.toLowerCase().equals("TRUE".toLowerCase())) {
					v_pInfoPost = parser.get( "email" );
				}

  			}
		}

		return v_nResult;
	}


	/**
	 * Copies the raw reply into p_pBuddies; postRequest's 2 and 3 both become 1 here, as in the
	 * other buddy and message methods.
	 */
	public final int getBuddies(StringBuffer p_pBuddies) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put( "page", "buddies" );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		//if failed to get the buddy list
		if(v_nResult != 0 ){
			v_nResult = 1;
		} else {
			p_pBuddies.setLength(0);
			p_pBuddies.append(responseBuffer);
			v_nResult = 0;
		}

		return v_nResult;
	}

	public final int getBuddyInfo(String p_pName, StringBuffer p_pBuddyInfo) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put("page", "buddies" );
		forms.put("act", "info" );
		forms.put("to", p_pName );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);
		if (v_nResult != 0) {
			v_nResult = 1;
		} else {
			p_pBuddyInfo.setLength(0);
			p_pBuddyInfo.append(responseBuffer);
			v_nResult = 0;
		}

		return v_nResult;
	}

	public final int addBuddy(String p_pName, StringBuffer buddyInfo) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put( "page", "buddies" );
		forms.put( "act", "add" );
		forms.put( "findname", p_pName );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		//if failed to add the buddy
		if(v_nResult != 0) {
			v_nResult = 1;
		} else {

			// A reply starting with WARNING, in any case, counts as failure and leaves buddyInfo
			// unchanged.
			if(responseBuffer.toString().toLowerCase().startsWith("WARNING".toLowerCase())) {
				v_nResult = 1;
			}
			else {

				buddyInfo.setLength(0);
				buddyInfo.append(responseBuffer);

				v_nResult = 0;
			}
		}

		return v_nResult;
	}

	public final int deleteBuddy(String p_pName, StringBuffer p_result) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
        int v_pLength[] = { 0 };

        forms.put( "page", "buddies" );
		forms.put( "act", "delete" );
		forms.put( "to", p_pName );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		}  else {
			p_result.setLength(0);
			p_result.append(responseBuffer);
			v_nResult = 0;
		}

		return v_nResult;
	}

	/**
	 * Package-private; only postRequest's code decides the result, because the reply text is not
	 * examined.
	 */
	final int editBuddyNote(String p_pName,	String p_pNote) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put( "page", "buddies" );
		forms.put( "act", "edit" );
		forms.put( "to", p_pName );
		forms.put( "note", StringUtil.urlEncode(p_pNote) );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		} else {
			v_nResult = 0;
		}

		return v_nResult;
	}

	public final int getMessages(StringBuffer messages) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put( "page", "messenger" );
		forms.put( "from_order", "0" );
		forms.put( "to_order", "1000" );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		} else {

			messages.setLength(0);
			messages.append(responseBuffer);


			v_nResult = 0;
		}

		return v_nResult;
	}

	public final int readMessage(String messageId, StringBuffer msgBody) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };
        StringMap parser;

        forms.put( "page", "get_msg" );
		forms.put( "msgid", messageId);

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		} else {

			String temp;

			parser = new StringMap();
			// The reply is read as key=value lines; body is URL-decoded into msgBody.
			parser.parse(responseBuffer.toString(), '\n', '=');

			msgBody.setLength(0);

			temp = parser.get( "body" );
            msgBody.append(StringUtil.urlDecode(temp));

			temp = parser.get( "unread" );
            int a = Integer.parseInt(temp);

			v_nResult = 0;
		}

		return v_nResult;
	}

	public final int sendMessage(String destination, String messageBody) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put( "page", "messenger" );
		forms.put( "status", "send_msg" );
		forms.put( "to_user", destination );
		forms.put( "body_msg", StringUtil.urlEncode(messageBody) );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		} else {
			v_nResult = 0;
		}

		return v_nResult;
	}

	/**
	 * Sends the same from_order/to_order window as getMessages and copies the reply into messages.
	 */
	public final int deleteMessage(String p_pRequest, StringBuffer messages) {
		int v_nResult = 1;
		StringMap forms = new StringMap();
		int v_pLength [] = { 0 };

		forms.put( "page", "messenger" );
		forms.put( "status", "delete" );
		forms.put( "msgid", p_pRequest );
		forms.put( "from_order", "0" );
		forms.put( "to_order", "1000" );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		} else {
			messages.setLength(0);
			messages.append(responseBuffer);
			v_nResult = 0;
		}

		return v_nResult;
	}



	public final int getSubscriptionStatus() {
		return subscriptionStatus;
	}

    public final int getSubscriptionDaysLeft() {
        return subscriptionDaysLeft;
    }

    /**
     * The argument goes out as subscr_id; the result is 0 only when the reply begins with
     * subs_status=OK, ignoring case, and otherwise 1.
     */
    public final int validateCode(String carrier) {
        int v_nResult = 1;
		StringMap forms = null;
		int v_pLength [] = { 0 };

		forms = new StringMap();
		forms.put( "page", "monthly-sub" );
		forms.put( "act", "add" );
		forms.put( "subscr_id", carrier );

		v_nResult = postRequest("/web/frontend/indexxm.php", forms, responseBuffer, v_pLength);

		if(v_nResult != 0 ) {
			v_nResult = 1;
		} else {
			if(!responseBuffer.toString().toLowerCase().startsWith("subs_status=OK".toLowerCase())) {
				v_nResult = 1;
			}
			else {
				v_nResult = 0;
			}
		}

        return v_nResult;
    }

    /**
     * Clears the session locally without sending a request, so isLoggedIn turns false and the
     * session-gated requests stop posting; news and subscription fields stay.
     */
    public final int logout() {
		this.sessionId = "";
		this.username = "";
		resetState();

        return 0;
    }

    public final boolean isLoggedIn() {
        return (this.sessionId.length() > 0);
    }

 	public final void getNews(StringBuffer news) {
		news.setLength(0);
		news.append(this.news);
	}



	// Translates the handler's result into this client's result code.
	private static int mapResultCode(int result) {
		int v_nResult = 1;

		// Values other than 0, 1 and 2 map to 1; postRequest then turns every nonzero value into
		// 2.
		switch (result) {
			case 0:
			v_nResult = 0;
			break;

			case 1:
			v_nResult = 4;
			break;

			case 2:
			v_nResult = 2;
			break;
		}

		return v_nResult;
	}

	/**
	 * Returns 0 with the reply text in p_pResponse and its length in p_pResponseLength[0], 3 when
	 * the reply begins with ERROR : INVALID SESSION, or 2 when the handler reports anything but
	 * success.
	 */
	private int postRequest(String p_pBody, StringMap p_pPostForms, StringBuffer p_pResponse, int[] p_pResponseLength) {
		MessageHandler v_pHandler = connectionProvider.getHandler();
		StringMap v_forms = new StringMap(p_pPostForms);
		int v_nResult = 1;

		// if SID exist, add it to postform
		if (0 != sessionId.length()) {
			v_forms.put("rd__sid", sessionId);
		}

		// the post form carries the password and the session id, so it is not logged
		String v_sLog = "http request: " + p_pBody;
		StringUtil.replaceAll(v_sLog, "%", "-");
		Log.debug(v_sLog);

		SessionInfo v_pServerInfo = new SessionInfo();
		String v_sPath = p_pBody;

		// Clearing both first means a failed request leaves an empty reply of length 0, so later
		// readNextValue calls on it return false straight away.
		p_pResponseLength[0] = 0;

		p_pResponse.setLength(0);

		// produce final post form
		if (v_forms.size() > 0) {
			// Fields are joined with '&' and '='; a form holding only page=buddies, sent with no
			// session, gives /web/frontend/indexxm.php?page=buddies.
			v_sPath += "?" ;
			v_sPath += v_forms.serialize("&", "=") ;
		}

		v_pServerInfo.configure(
			Game.getGameModel().getServerConfig().getServerIp(),
            Game.getGameModel().getServerConfig().getServerPort(),
            v_sPath);

		v_nResult = mapResultCode(v_pHandler.handle(v_pServerInfo));

		if (v_nResult == 0) {
			// The reply text comes from the handler's getName.
			p_pResponse.append(v_pHandler.getName());
			p_pResponseLength[0] = p_pResponse.length();

			// the response may carry the session id, so only its length is logged
			v_sLog = "http request succeeded: " + p_pResponse.length() + "\n";
			StringUtil.replaceAll(v_sLog, "%", "-");
			Log.debug(v_sLog);

			// The reply stays in the buffer, but the result becomes 3.
			if (p_pResponse.toString().toLowerCase().startsWith("ERROR : INVALID SESSION".toLowerCase())) {
				v_nResult = 3;
			}
		}
		else {
			// Any nonzero mapped code, whether 1, 2 or 4, is reported as 2.
			v_nResult = 2;
			v_sLog = "http request failed: \n"
					+ p_pResponse
					+ "\n";
			StringUtil.replaceAll(v_sLog, "%", "-");
			Log.debug(v_sLog);

		}

		return v_nResult;
	}

	/**
	 * Copies the text from the cursor up to the first '\n', '\r' or p_cTerminate into p_pValue and
	 * moves the cursor past that delimiter. It returns false with p_pValue empty when the cursor
	 * is at or past p_nMessageLength or when the field is p_cmpLen characters or longer. For
	 * "abc\r\ndef" from cursor 0, it yields "abc" and leaves the cursor at 5, on 'd'.
	 */
	private boolean readNextValue(String poMessage,
							int p_nMessageLength,
							int p_pCursor[],
							 char p_cTerminate,
							StringBuffer p_pValue,
							final int p_cmpLen)
	{
		int v_nResult = -1;

		Assert.assertTrue(
			p_pValue != null,
			"LobbyServer.GetNextValue, p_pValue is null");

		if (p_pValue != null) {
			p_pValue.setLength(0);
		}

		if (poMessage != null && p_pValue != null && p_pCursor[0] < p_nMessageLength) {

			v_nResult = indexOfDelimiter(poMessage, p_pCursor[0], p_cTerminate);

			// On a field that is too long the cursor does not move, so every later call stops at
			// the same field.
			if (v_nResult >= p_cmpLen) {
				v_nResult = -1;
			}

			if (v_nResult != -1) {
				p_pValue.append(
					poMessage.toString().substring(p_pCursor[0], p_pCursor[0] + v_nResult));
				// A "\r\n" pair counts as one delimiter: the extra step here plus the +1 below
				// skips both characters.
				if ((p_pCursor[0] + v_nResult + 1) < poMessage.length() &&
						(poMessage.charAt(p_pCursor[0] + v_nResult) == '\r') &&
						poMessage.charAt(p_pCursor[0] + v_nResult + 1) == '\n') {
					p_pCursor[0]++;
				}

				// With no delimiter left, the offset is the rest of the text, so the cursor lands
				// one past the end and the next call returns false.
				p_pCursor[0] += v_nResult + 1;
			}
		}
		return (v_nResult != -1);
	}

	/**
	 * Returns the offset from cursor to the first line break or ch, or the remaining length when
	 * there is none; line breaks always stop the scan, whatever ch is, and -1 comes back only for
	 * a null message.
	 */
	private static int indexOfDelimiter(String message, int cursor, char ch) {
        int result = -1;
		if (message != null) {
			for (result = 0; cursor + result < message.length(); result++) {
				if (message.charAt(cursor + result) == '\n' || message.charAt(cursor + result) == '\r') {
					break;
				}
				if (message.charAt(cursor + result) == ch) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Reads "name,id" from the session line: the id is stored only when the name matches username
	 * ignoring case, and the result is true only for a 32-character id, otherwise leaving
	 * sessionId empty.
	 */
	private boolean verifySession(String sessionInfo, String username) {
		int i[] = {0};
		StringBuffer entry = new StringBuffer(128);

		this.sessionId = "";
		readNextValue(sessionInfo, sessionInfo.length(), i, ',', entry, 128);
		if (username.toLowerCase().equals(entry.toString().toLowerCase())) {
			// Keeps the server's spelling of the name, which may differ in case from what the user
			// typed.
			this.username = entry.toString();
			readNextValue(sessionInfo, sessionInfo.length(), i, ',', entry, 128);
			this.sessionId = entry.toString();
		}

		return (this.sessionId.length() == 32);
	}

	/**
	 * Returns 0 when the reply's first two comma-separated pieces each start with the matching
	 * piece of p_pMinimumVersion, ignoring case, and 5 otherwise.
	 */
	private static int matchVersion(String p_pVersion,
							 String p_pMinimumVersion) {
	 	int v_nResult = 0;
		Vector v_pVersion = new Vector();
		Vector v_pReference = new Vector();
		boolean v_bValid = false;

		v_pVersion = StringUtil.split(p_pVersion, ',');
		v_pReference = StringUtil.split(p_pMinimumVersion, ',');

		// Fewer than two pieces on either side is a mismatch.
		v_bValid = (v_pVersion.size() < 2 || v_pReference.size() < 2)
					? false
					: true;

		if (v_bValid) {
			String v_nVBuild = (String)(v_pVersion.elementAt(0));
			String v_nVVersion = (String)(v_pVersion.elementAt(1));
			String v_nRBuild = (String)(v_pReference.elementAt(0));
			String v_nRVersion = (String)(v_pReference.elementAt(1));

			// Prefix test: a reply with pieces 1234 and 2.1.5 against minimum pieces 1234 and 2.1
			// passes, while 2.2 as the second minimum piece gives 5.
			v_bValid = v_nVBuild.toLowerCase().startsWith(v_nRBuild.toLowerCase())
							&& v_nVVersion.toLowerCase().startsWith(v_nRVersion.toLowerCase());
		}

		if (v_bValid) {
			v_nResult = 0;
		}
		else {
			v_nResult = 5;
		}

		return v_nResult;
	}

	/**
	 * Keeps the session, subscription fields, news and errorMessage; only per-listing data is
	 * cleared.
	 */
	private void resetState() {
		this.money=0;
		this.playerName = "";
		this.playerTag = "";
		this.playerCount = 0;

		games.removeAllElements();
		topList.removeAllElements();
		topEntities.removeAllElements();
	}


	/**
	 * Fetches the listing for p_pLocation. The first line is money, then a GAMES header and a line
	 * of player info, game lines, an optional TopList header with its lines, and a DESC line.
	 * Returns 0 only when the listing is read through a line after DESC; otherwise lists are
	 * cleared and it returns 1, or 2 or 3 from postRequest.
	 */
	public final int loadGameList(String p_pLocation) {
		int v_nResult = 1;

		int[] v_pLength = {0};
		int[] v_pCursor = {0};
		Vector v_pRecord = null;
		boolean v_bGetNext = false;
		boolean v_bEndOfList = false;
		boolean v_bHasValue;
		StringMap v_pForms = null;
		StringBuffer v_pValue = new StringBuffer(128);

		// Clearing first means no stale games or top lists survive a failed load.
		resetState();

		v_bGetNext = false;
		v_pForms = new StringMap();

		if (sessionId.length() == 32) {
			v_pForms.put("path", "/" + Game.getController().getGameName() + "/" + p_pLocation);
			v_bGetNext = (0 == (v_nResult = postRequest("/web/browse.php", v_pForms, responseBuffer, v_pLength)));
			if (v_bGetNext) {
				// Set back to 1 so that success depends on parsing the reply.
				v_nResult = 1;
			}
		}

		// Get user info

		if (v_bGetNext) {
			readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', v_pValue, 128);

			try {
				// A non-numeric first line is ignored, and money keeps the 0 set by resetState.
				money = Integer.parseInt(v_pValue.toString());
			} catch (Exception e) {
			}
		}

		// While we haven't reached the end of the response

		while ((v_bHasValue = readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256)) && !v_bEndOfList) {

			// Section headers choose the list that the following lines go to

			if (valueBuffer.toString().toLowerCase().startsWith("DESC".toLowerCase())) {
				v_pRecord = null;
				v_bEndOfList = true;
			} else
			if (valueBuffer.toString().toLowerCase().startsWith("GAMES".toLowerCase())) {
				// The line after GAMES carries name, tag and count for parseUserInfo; later lines
				// go to games.
				readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256);
				parseUserInfo(valueBuffer.toString());
				v_pRecord = games;
			} else
			if (valueBuffer.toString().toLowerCase().startsWith("TopList".toLowerCase())) {
				// The line right after TopList is skipped, and later lines go to topList.
				readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256);
				v_pRecord = topList;
			} else
			if (v_pRecord != null && valueBuffer.length() > 0) {
				v_pRecord.addElement(valueBuffer.toString());
			}
		}

		// For "100\nGAMES\nBob,TAG,3\ng1\ng2\nDESC\ntext", money is 100, games holds g1 and g2,
		// and the read of "text" after DESC makes the result 0; a reply ending at DESC gives 1 and
		// clears everything.
		if (v_bHasValue) {
			v_nResult = 0;
		} else {
			resetState();
		}

		return v_nResult;
	}


	/**
	 * Sends cmd NewUserGame with optional suffixes: rules 2 and prize "100" give
	 * "NewUserGame,2,100", and rules -1 with an empty prize give "NewUserGame". Returns 0 only for
	 * a reply beginning with Success, 1 when not logged in or on any other reply, and 2 or 3 from
	 * postRequest.
	 */
	public final int createUserGame(String p_pLocation, int p_nSpecificRules,
										String p_pPrize, boolean p_bMyScore)
	{
		int v_nResult = 1;

		int[] v_pLength = {0};
		boolean v_bGetNext = false;
		StringMap v_pForms = null;
		String commandName = "";

		v_pForms = new StringMap();
		if (sessionId.length() == 32) {

			if (p_nSpecificRules != -1) {
				commandName += "," + p_nSpecificRules;
			}

			if (0 != p_pPrize.length()) {
				commandName += "," + p_pPrize;
			}

			v_pForms.put("path", "/" + Game.getController().getGameName() + "/" + p_pLocation);
			v_pForms.put("cmd", "NewUserGame" + commandName);

			if (p_bMyScore) {
				// manage_start is added only when p_bMyScore is set; otherwise the field is
				// absent.
				v_pForms.put("manage_start", "1");
			}

			v_bGetNext = (0 == (v_nResult = postRequest("/web/browse.php", v_pForms, responseBuffer, v_pLength)));
			if (v_bGetNext) {
				v_nResult = 1;
			}
		}

		if (v_bGetNext) {
			if (responseBuffer.toString().toLowerCase().startsWith("Success".toLowerCase())) {
				v_nResult = 0;
			}
		}
		return v_nResult;
		}

	/**
	 * Same pattern as createUserGame with cmd EndUserGame: 0 only for a reply beginning with
	 * Success.
	 */
	public final int endUserGame(String p_pLocation) {
		int v_nResult = 1;

		int[] v_pLength = {0};
		boolean v_bGetNext = false;
		StringMap v_pForms = null;

		v_pForms = new StringMap();
		if (sessionId.length() == 32) {

			v_pForms.put("path", "/" + Game.getController().getGameName() + "/" + p_pLocation);
			v_pForms.put("cmd", "EndUserGame");

			v_bGetNext = (0 == (v_nResult = postRequest("/web/browse.php", v_pForms, responseBuffer, v_pLength)));
			if (v_bGetNext) {
				v_nResult = 1;
			}
		}

		if (v_bGetNext) {
			if (responseBuffer.toString().toLowerCase().startsWith("Success".toLowerCase())) {
				v_nResult = 0;
			}
		}
		return v_nResult;
		}


	/**
	 * Command 2 sends a room broadcast, 3 a score, 4 sign-up and 5 resignation; other command
	 * numbers post only the path. Returns 1 when not logged in and otherwise starts from
	 * postRequest's code.
	 */
	public final int sendGameCommand(String p_pLocation, int p_nCommand, String p_pParameters) {
		int v_nResult = 1;

		int[] v_pLength = {0};
		int[] v_pCursor = {0};
		boolean v_bGetNext = false;
		StringMap v_pForms = null;
		String v_pRoomReplace;

		v_pForms = new StringMap();

		if (sessionId.length() == 32) {

			v_pForms.put("path", "/" + Game.getController().getGameName() + "/" + p_pLocation);

			switch (p_nCommand) {
				case 2:
					// p_pParameters must contain a comma, or substring(-1) throws
					// StringIndexOutOfBoundsException: "Main Hall,hello,1" gives room "Main+Hall"
					// and cmd "SendCommand,gameBC,hello,1".
					Vector v_pVector = StringUtil.split(p_pParameters, ',');
					v_pRoomReplace = (String) v_pVector.elementAt(0);
					v_pRoomReplace = StringUtil.replaceAll(v_pRoomReplace, " ", "+");
					v_pForms.put("cmd", "SendCommand,gameBC" + p_pParameters.substring(p_pParameters.indexOf(',')));
					v_pForms.put("room", v_pRoomReplace);
					break;

				case 3:
					v_pForms.put("cmd", "score");
					v_pForms.put("score", p_pParameters);
					break;

				case 5:
					v_pForms.put("cmd", "ReSignFromGame," + p_pParameters);
					break;

				case 4:
					v_pForms.put("cmd", "SignToGame," + p_pParameters);
					break;
			}

			// The code is kept as returned, so commands 2 and 3 report postRequest's result
			// directly.
			v_bGetNext = (0 == (v_nResult = postRequest("/web/browse.php", v_pForms, responseBuffer, v_pLength)));
		}

		// Sign-up replies carry a status line that refines the result
		if (v_bGetNext) {
			switch (p_nCommand) {
				case 3:
					break;

				case 4:
				case 5:
					// The status line is matched by prefix, ignoring case: SUCCESS 0, ONLY_PDA 9,
					// ONLY_REGISTERED 10, ONLY_VERSION 11, Failure:-3 12.
					if (readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256)) {
						if (valueBuffer.toString().toLowerCase().startsWith("SUCCESS".toLowerCase())) {
							v_nResult = 0;
						} else
						if (valueBuffer.toString().toLowerCase().startsWith("ONLY_PDA".toLowerCase())) {
							v_nResult = 9;
						} else
						if (valueBuffer.toString().toLowerCase().startsWith("ONLY_REGISTERED".toLowerCase())) {
							v_nResult = 10;
						} else
						if (valueBuffer.toString().toLowerCase().startsWith("ONLY_VERSION".toLowerCase())) {
							v_nResult = 11;
						} else
						if (valueBuffer.toString().toLowerCase().startsWith("Failure:-3".toLowerCase())) {
							v_nResult = 12;
						}
					}
					break;

				case 2:
					break;
			}
		}

		return v_nResult;
	}

	/**
	 * Type 1 asks with cmd top for p_pTopListTarget, and type 0 sends it as tt with spaces turned
	 * into '+'. On success each reply line becomes one top entity; it returns postRequest's code,
	 * or 1 when not logged in.
	 */
	public final int loadTopList(String p_pLocation,
			                        int p_nTopListType,
			                   String p_pTopListTarget) {
		int v_nResult = 1;
		boolean v_bGetNext = false;
		StringMap v_pForms = new StringMap();
		int v_pLength [] = new int[1];
		v_pLength[0] = 0;

		// Cleared before the request, so a failure leaves the count at 0.
		topEntities.removeAllElements();

		if (sessionId.length() == 32) {
			v_pForms.put("rd__sid", this.sessionId);
			v_pForms.put("path", "/" + Game.getController().getGameName() + "/" + p_pLocation);

			switch (p_nTopListType) {
			case 1:
				v_pForms.put("cmd", "top");
				v_pForms.put("topentity", p_pTopListTarget);
				break;
			case 0:
				String v_pTopListTarget = StringUtil.replaceAll(p_pTopListTarget, " ", "+");
				v_pForms.put("tt", v_pTopListTarget);
				break;
			}

			v_bGetNext = (0 == (v_nResult = postRequest("/web/browse.php", v_pForms, responseBuffer, v_pLength)));
		}

		if (v_bGetNext) {
			topEntities = StringUtil.split(responseBuffer.toString(), '\n');
		}

		return v_nResult;
	}

	/**
	 * Reads money through queryUserInfo: a non-numeric value throws NumberFormatException, and a
	 * balance of 0 is stored but reported as 1.
	 */
	public final int refreshMoney() {

		StringBuffer v_pMoney = new StringBuffer();
		int v_nResult = 1;

		if (0 == (v_nResult = queryUserInfo("money", v_pMoney))) {
			money = Integer.parseInt(v_pMoney.toString());
			if (money == 0) {
				v_nResult = 1;
			}
		}

		return v_nResult;
	}

    public final String getPlayerName(){
        return playerName;
    }

	public final String getPlayerTag(){
        return playerTag;
    }

	public final int getPlayerCount(){
        return playerCount;
    }


	/**
	 * Splits "name,tag,count" on commas: the tag is read only when the name is non-empty and the
	 * count only when the tag is, and it returns true only for a count above zero.
	 */
	private boolean parseUserInfo(String p_pInformation) {
        boolean v_bResult = false;
		Vector v_pRecord = new Vector();

		v_pRecord = StringUtil.split(p_pInformation, ',');
		playerName=(String)v_pRecord.elementAt(0);
        if( 0 < playerName.length() ){
		    playerTag=(String)v_pRecord.elementAt(1);
            if( 0 < playerTag.length() ){
                playerCount=Integer.parseInt((String)v_pRecord.elementAt(2));

                if ( 0 < playerCount ){
                    v_bResult=true;
                }
            }
        }
        return v_bResult;
	}


	/**
	 * Posts info=p_pEntity to getuserinfo.php and copies the reply's first line, which must be
	 * under 256 characters, into p_pInformation. Returns 0 only for a non-empty line, 1 when not
	 * logged in or the line is empty or missing, and 2 or 3 from postRequest.
	 */
	private int queryUserInfo(String p_pEntity, StringBuffer p_pInformation) {
		int v_nResult = 1;

		int[] v_pLength = {0};

		int[] v_pCursor = {0};
		boolean v_bGetNext = false;
		StringMap v_pForms = null;

		v_pForms = new StringMap();

		if (sessionId.length() == 32) {
			v_pForms.put("info", p_pEntity);
			v_bGetNext = (0 == (v_nResult = postRequest("/web/getuserinfo.php", v_pForms, responseBuffer, v_pLength)));
		}

		if (v_bGetNext) {
			v_nResult = 1;

			if (readNextValue(responseBuffer.toString(), v_pLength[0], v_pCursor, '\n', valueBuffer, 256)) {
				p_pInformation.setLength(0);
				p_pInformation.append(valueBuffer);

				if (p_pInformation.length() > 0) {
					v_nResult = 0;
				}
			}
		}

		return v_nResult;
	}

	/**
	 * Returns the content of the given game file (cmd getfile under the game's folder), or "" when
	 * not logged in or the request fails.
	 */
	public final String getGameFile(String filename) {
		int[] v_pLength = {0};
		String game = "";
		StringMap v_pForms = new StringMap();

		if (sessionId.length() == 32) {
			v_pForms.put("path", "/" + Game.getController().getGameName() + "/" + filename);
			v_pForms.put("cmd", "getfile");
			// A reply starting with ERROR : INVALID SESSION yields 3 here, so the method returns
			// "" for it as well.
			if (0 == postRequest("/web/browse.php", v_pForms, responseBuffer, v_pLength)) {
				game = responseBuffer.toString();
			}
		}
		return game;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final String getUsername() {
		return username;
	}

	public final int getGameCount() {
		return games.size();
	}

	public final String getGame(int index) {
		// An index at or past the count returns "" and not an exception.
		if (index <= (games.size() - 1)) {
			return (String) games.elementAt(index);
		}
		else {
			return "";
		}
	}

	public final int getTopEntityCount() {
		return topEntities.size();
	}

	public final String getTopEntity(int index) {
		// Same bound rule as getGame, applied to topEntities.
		if (index <= (topEntities.size() - 1)) {
			return (String) topEntities.elementAt(index);
		}
		else {
			return "";
		}
	}


	public final int getMoney() {
		return money;
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Reads update info as pieces split on delim1, here ';', whose second piece lists file names
	 * split on delim2, here ','. "x;a.jar,b.jar" puts a.jar into the filename field of the
	 * update1.php query it builds.
	 */
	private void checkUpdate(String updateInfo, String gameName, String gameVersion, String delim1, String delim2) {
		Vector v_pSeparationResult = new Vector();
		StringMap v_pForms = new StringMap();
		StringBuffer v_pUpdateScript = new StringBuffer();
		Vector v_pFilesUpdated = new Vector();

		// A value starting with "n/a", in any case, means no update and ends the method.
		if (!updateInfo.toString().toLowerCase().startsWith("n/a")) {

			v_pSeparationResult = StringUtil.split(updateInfo.toString(), delim1.charAt(0));

			if ( v_pSeparationResult.size() < 2 ) {
				return;
			}
			v_pUpdateScript.setLength( 0 );
			v_pUpdateScript.append( ( String )v_pSeparationResult.elementAt(1) );

			v_pFilesUpdated = StringUtil.split( v_pUpdateScript.toString(), delim2.charAt(0) );

			if(0 != v_pFilesUpdated.size()) {

				v_pForms.put("rd__sid", this.sessionId);
				v_pForms.put("upd_game", gameName);
				v_pForms.put("upd_version", gameVersion);
				v_pForms.put("dir", "default");
				v_pForms.put("get", "1");
				v_pForms.put("filename", (String) v_pFilesUpdated.elementAt(0));

				v_pUpdateScript.setLength(0);
				v_pUpdateScript.append("/web/update1");
				v_pUpdateScript.append(".php");
				v_pUpdateScript.append("?");
				v_pUpdateScript.append(v_pForms.serialize("&", "="));

			}
		}
	}
}

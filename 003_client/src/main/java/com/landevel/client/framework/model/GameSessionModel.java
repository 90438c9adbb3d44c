/*
 * Holds the state of one play session: the current game, the options, a fixed set of user profiles
 * with an active index, the server settings and a string map of license and subscription records.
 * Call loadConfig to fill the server settings and flags, then initialize, which uses the abstract
 * factory hooks to build the options and profiles, before any user or save method runs. The game
 * is made by createGame and dropped by clearGame, and saveGame and loadGame act on it. License
 * state is kept as text in licenseStore, and checkLicense and its status helpers read it from
 * there and update it.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.LongFlags;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.tools.TextUtil;

import java.util.Vector;

public abstract class GameSessionModel
{
	private int gameType;

	
	private int accountState;
	
	
    private GameModel currentGame = null;

    
    private GameOptions settings = null;


    private String savedName = "";

    
    private Vector userProfiles = new Vector();
    
    
    /**
     * Index into userProfiles, or -1 when no user is chosen; the constructor starts it at -1.
     */
    private int activeUserIndex;
    
	
	private ServerSettings serverConfig = new ServerSettings();

	
	private boolean enabled;

	
	/**
	 * Keys are "SubsStartTime", "SubsDaysLeft", and, for each user, the user name followed by
	 * "Status" or "InstallTime"; values are decimal text.
	 */
	private StringMap licenseStore = new StringMap();

	
    protected DualSlotState stateBuffer = new DualSlotState();
	

    public GameSessionModel()
    {
        currentGame = null;
        settings = null;
        enabled = true;
        activeUserIndex = -1;
    }
    
    
	public final void loadConfig(String config)
	{
		// Lines are split on newlines and then on '='; a flag is set only when its value is
		// exactly "1", so any other value clears it.
		StringMap options = new StringMap(config, '\n', '=');
        LongFlags flags = serverConfig.getLogBuffer();

		flags.setFlag(1, options.get("LandscapeModeEmulation").equals("1"));
		flags.setFlag(2, options.get("IsTrialOnly").equals("1"));
		flags.setFlag(4, options.get("IsFree").equals("1"));
		flags.setFlag(8, options.get("IsRegisterOverride").equals("1"));
		flags.setFlag(16, options.get("BotMode").equals("1"));
		flags.setFlag(32, options.get("NoPortal").equals("1"));
		flags.setFlag(64, options.get("LobbyAllowGameTypeSwitching").equals("1"));
		flags.setFlag(128, options.get("EnableBuyMode").equals("1"));
		flags.setFlag(256, options.get("DisableMoreGames").equals("1"));
		flags.setFlag(512, options.get("ShowSplashScreen").equals("1"));
		flags.setFlag(1024, options.get("SkipNagWhenTrialExpired").equals("1"));
		flags.setFlag(2048, options.get("BitmapMenuItems").equals("1"));
		flags.setFlag(4096, options.get("OfflineOnlyMode").equals("1"));
		flags.setFlag(8192, options.get("OnlineOnlyMode").equals("1"));
		flags.setFlag(16384, options.get("SoundOnOverride").equals("1"));
		flags.setFlag(32768, options.get("SoundOffOverride").equals("1"));
		flags.setFlag(65536, options.get("MusicOnOverride").equals("1"));
		flags.setFlag(131072, options.get("MusicOffOverride").equals("1"));
		flags.setFlag(262144, options.get("EnableLanguageSelection").equals("1"));

		serverConfig.setServerAddress(options.get("ServerIP"));
		// A ServerPort value that is not a number makes parseInt throw NumberFormatException,
		// after all the flags are already set.
		serverConfig.setServerPort(Integer.parseInt(options.get("ServerPort")));
		serverConfig.setServerName(options.get("Carrier"));
		serverConfig.setServerHost(options.get("CarrierWebsite"));
		options.get("Affiliate");
	}
	
    
	public void initialize()
	{
		settings = newSettings();
		settings.reset();
		
		// One profile is made for each slot given by getUserLimit, which is 1 unless a subclass
		// overrides it; the user methods index only into these profiles.
		for (int i = 0; i < getUserLimit(); ++i)
		{
			userProfiles.addElement(newProfile());
		}
		
        initDefaults();
        
        Game.getInstance().getController();
	}
    
	
	public final void createGame()
    {
        // A second createGame without clearGame in between fails this assertion.
        Assert.assertTrue(null == currentGame, "Model.CreateGame, game is non null");
        currentGame = newGame();
        Assert.assertTrue(null != currentGame, "Model.CreateGame, couldn't create game");
        
        currentGame.fillUnits();
    }

	
    public final void clearGame()
    {
        if (null != currentGame)
        {
            currentGame = null;
        }
    }
    
    
    public final boolean hasGame()
    {
        if (null != currentGame)
            return true;
        return false;
    }
    
    
    public final GameModel getGame()
    {
        return currentGame;
    }


    public void saveGame(DataBuffer buffer)
    {
        // The game data comes first and the saved name second, and loadGame must read them back in
        // that order; both need hasGame() to be true.
        getGame().write(buffer);
        buffer.writeString(savedName);
    }

    
    public void loadGame(DataBuffer buffer)
    {
        getGame().read(buffer);
        savedName = buffer.readString();
    }
    
    
    
    public final void setGameType(int value)
    {
        gameType = value;
    }
    
    
    public final void setAccountState(int value)
    {
        accountState = value;
    }
    
    
    public final void setSavedName(String aName)
    {
        savedName = aName;
    }

    
    public final int getGameType()
    {
        return gameType;
    }

    
    public final int getAccountState()
    {
        return accountState;
    }
    
    
    public final String getSavedName()
    {
        return savedName;
    }
    
    
    public final boolean isSubscribed()
    {
        if(3 == accountState) return true;
        return false;
    }
    
    
    
    public final GameOptions getSettings()
    {
        return settings;
    }
    
    
    public final int getUserCount()
    {
        return userProfiles.size();
    }
    
    
    public final UserProfile getUserProfile(int index)
    {
        return (UserProfile)userProfiles.elementAt(index);
    }
    
    
    public final void setActiveUserIndex(int index)
    {
        activeUserIndex = index;
    }

    
    public final int getActiveUserIndex()
    {
        return activeUserIndex;
    }
    
    
    public final UserProfile getActiveUserProfile()
    {
        Assert.assertTrue(-1 != activeUserIndex, "Model.GetActiveUserProfile, bad index");
        return (UserProfile)userProfiles.elementAt(activeUserIndex);
    }
    
    
    /**
     * if the active user index is unset or points to an inactive user, sets it
     * to the first active user, or -1 if none could be found.
     */
    public final void updateActiveUser()
    {
        int userCount = userProfiles.size();
        int index = -1;
        
        // The loop stops at the first active profile, so index holds the lowest active slot or -1.
        for (int i = 0; i < userCount && (-1 == index); ++i)
        {
            if (getUserProfile(i).isActive())
            {
                index = i;
            }
        }
        
        if (-1 == activeUserIndex || !getUserProfile(activeUserIndex).isActive())
        {
            activeUserIndex = index;
        }
    }

    
    /**
     * write users
     * @param buffer
     */
    public final void writeUsers(DataBuffer buffer)
    {
        int count = getUserCount();
        // The layout is the active index, the profile count, then each profile in order, which
        // readUsers reads back the same way.
        buffer.writeInt2(activeUserIndex);
        buffer.writeInt2(count);
        
        for (int i = 0; i < count; ++i)
        {
            getUserProfile(i).writeProfile(buffer);
        }
    }


    public final void writeSettings(DataBuffer buffer)
    {
        getSettings().write(buffer);
    }


    public final void readUsers(DataBuffer buffer)
    {
        activeUserIndex = buffer.readInt2();
        System.out.println("Model.SerializeUser.ActiveUserIndex=>" + activeUserIndex);
        
        int count = buffer.readInt2();
        
        boolean didUpdateActiveIndex = false;
        // Count comes from the buffer, so it must not exceed the profiles that initialize made, or
        // elementAt throws.
        for (int i = 0; i < count; ++i)
        {
            getUserProfile(i).readProfile(buffer);
            // profiles saved before version 6 keep the active index one higher
            if (!didUpdateActiveIndex && getUserProfile(i).getLoadedVersion() < 6)
            {
                --activeUserIndex;
                didUpdateActiveIndex = true;
            }
        }
    }

    
    /**
     * enable
     */
    public final void enable()
	{
		setEnabled(true);
	}
    
    
    /**
     * set enabled
     */
    public final void setEnabled(boolean value)
    {
        enabled = value;
    }
	
	
    /**
     * is enabled
     */
    public final boolean isEnabled()
	{
		return enabled;
	}
	
	
	public final boolean checkLicense(String userName)
	{
		boolean redraw = false;
		
		// Flag 8 (IsRegisterOverride) forces status 2 for this user; that one write can then let
		// the checks below run as well.
		if(serverConfig.getLogBuffer().hasFlag(8) && getStatus(userName) != 2)
		{
			setStatus(userName, 2);
			
			redraw = true;
		}
		
		// A user with no record (status 0) starts the trial, status 1, with its install time
		// stamped now; a trial with no days left moves to status 3. Returns true when any status
		// changed.
		if(getStatus(userName) == 0)
		{
			setStatus(userName, 1);

			setInstallTime(userName);
			
			redraw = true;
		}
		else if(getStatus(userName) == 1 && getDaysLeft(userName) <= 0)
		{
			setStatus(userName, 3);
			
			redraw = true;
		}			
		
		return redraw;
	}


	public final boolean isFree()
	{
		return serverConfig.getLogBuffer().hasFlag(4);
	}

	
	public final boolean checkAvailability(String id, String key)
    {
		String checkedKey = key;
		key.length();
		
		return DualSlotState.isEnabled();
	}

	
	public final int getStateCount()
	{
		return stateBuffer.getIndex();
	}
	

	final int getSubsStatus()
	{
		int daysLeft;
		
		// Maps the subscription to a status: no start time gives -1 and status 0, no days left
		// gives status 3, any positive count gives status 1.
		if((daysLeft = getSubsDaysLeft()) < 0)
			return 0;
		
		if(0 == daysLeft)
			return 3;
		
		return 1;
	}
	

	final int getSubsDaysLeft()
	{
		if(0 == licenseStore.get("SubsStartTime").length())
		{
			return -1;
		}
		
		int int_days = 0;
		int int_date = Integer.parseInt(licenseStore.get("SubsStartTime")); 

		// Stored days minus whole days elapsed. For example, SubsDaysLeft 30 with 49 hours elapsed
		// gives 176400/60/60/24 = 2, so 28; the result never drops below 0.
		int_days = Integer.parseInt(licenseStore.get("SubsDaysLeft")) - ((TimeUtil.nowSeconds() - int_date) / 60 / 60 / 24);

		return TextUtil.max(int_days, 0);
	}


	public final int getStatus(String userName)
	{
		// A running subscription overrides every user's own record and reports status 2.
		if(getSubsStatus() == 1)
			return 2;
		
		if(0 != licenseStore.get(userName + "Status").length())
			return Integer.parseInt(licenseStore.get(userName + "Status"));
		
		return 0;
	}
	
	
	public final int getDaysLeft(String userName)
	{
		// Status 0 gives -1, status 3 gives 0 and status 2 gives 1; only a trial (status 1) is
		// counted from its install time.
		if(getStatus(userName) == 0)
			return -1;

		if(getStatus(userName) == 3)
			return 0;

		if(getStatus(userName) == 2)
			return 1;    

		int int_days = 0;
		int int_date = 0;
		
		// Without a stored install time, int_date stays 0 and the elapsed days are counted from 0.
		if(0 != licenseStore.get(userName + "InstallTime").length())
			int_date = Integer.parseInt(licenseStore.get(userName + "InstallTime")); 

		// A trial lasts 3 days, the same value getMaxDays returns. Installed 50 hours ago: 50
		// hours is 2 whole days, so 3 - 2 = 1 day left.
		int_days = 3 - ((TimeUtil.nowSeconds() - int_date) / 60 / 60 / 24);

		return TextUtil.max(int_days, 0);
	}

	
	public static int getMaxDays()
	{
		return 3;
	}

	public final void clearSubscription()
	{
		licenseStore.put("SubsStartTime", "");
		licenseStore.put("SubsDaysLeft", "");
	}

	public final void startSubscription()
	{
		licenseStore.put("SubsStartTime", Integer.toString(TimeUtil.nowSeconds()));
	}

	public final void setDaysLeft(int daysLeft)
	{
		licenseStore.put("SubsDaysLeft", Integer.toString(daysLeft));
	}

	public final void setStatus(String userName, int status)
	{
		licenseStore.put(userName + "Status", Integer.toString(status));
	}

	final void setInstallTime(String userName)
	{
	    licenseStore.put(userName + "InstallTime", Integer.toString(TimeUtil.nowSeconds()));
	}
	
	
	public final void saveLicense(DataBuffer buffer)
	{
		// The whole map is written as one string of key=value pairs joined by commas; loadLicense
		// parses it back with the same separators.
		buffer.writeString(licenseStore.join(",", "="));
	}


	public final void loadLicense(DataBuffer buffer)
	{
		String values;

		values = buffer.readString();
		licenseStore.parse(values, ',', '=');
	}
	

	public static int getMinUsers()
	{
		return 1;
	}
	
	
	public final ServerSettings getServerConfig()
	{
		return serverConfig;
	}

	
	protected int getUserLimit()
	{
		return 1;
	}
	
    
    
	/***************************************************************************
	 * These game constants are always overridden
	 ***************************************************************************/
    public abstract int getModeCount();

    public abstract int getLevelCount();
    
    public abstract int getSlotCount();
    

    
    /***************************************************************************
     * These methods are always overriden, and should not be used by a client
     ***************************************************************************/
	protected abstract void initDefaults();
	
	
	protected abstract GameModel newGame();
    
    
    protected abstract GameOptions newSettings();
    
    
    protected abstract UserProfile newProfile();
}

/*
 * Holds the client's app-wide state: server settings parsed from key=value text, the game options,
 * a list of user profiles with an active index, the current Game, and a settings map that drives
 * subscription and per-clip trial status. Subclasses supply the factories, limits and the
 * onInitialized hook. initialize must run before options or profiles are used, and createGame must
 * run before writeState or readState. Profiles and settings each have a write and read pair over
 * ByteBuffer, and each read expects the field order its write produced.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.BitFlags;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.tools.ValueUtil;

import java.util.Vector;

public abstract class AppModel {
  private Game game = null;
  private GameOptions options = null;
  private int mode;
  private int state;
  /**
   * Saved after the game's own state by writeState and restored in the same position by readState.
   */
  private String extraData = "";
  private Vector profiles = new Vector();
  /**
   * -1 means no profile is selected; getActiveProfile asserts against it and validateActiveIndex
   * replaces it.
   */
  private int activeIndex;
  private boolean ready;
  protected Checksum checksum = new Checksum();
  private ServerConfig serverConfig;
  /**
   * Holds "SubsStartTime", "SubsDaysLeft" and, for each clip, clip+"Status" and
   * clip+"InstallTime", all stored as decimal strings; an empty value means the entry is unset.
   */
  private StringMap settings;

  public AppModel() {
    serverConfig  = new ServerConfig();
    settings      = new StringMap();
    game          = null;
    options       = null;
    ready         = true;
    activeIndex   = -1;
  }

  public abstract int getMaxProfiles();
  public abstract int getGameId();
  public abstract int getGameVersion();

  /**
   * initialize creates this many profiles; subclasses override it to start with more.
   */
  protected int getInitialProfileCount() {
    return 1;
  }

  protected abstract void onInitialized();


  /**
   * The config is newline-separated key=value lines; each flag is set only when its value is
   * exactly "1", so "true" or "yes" count as off.
   */
  public void loadServerConfig(String config) {
    String carrier, carrierWebsite, affiliate;
    StringMap cipher;
    String strServerIP;
    int serverPort;
    BitFlags options;

    cipher = new StringMap(config, '\n', '=');

    options = serverConfig.getOptions();

    options.updateFlag(
      ServerConfig.Option_LandscapeModeEmulation,
      cipher.get("LandscapeModeEmulation").equals("1"));

    options.updateFlag(
      ServerConfig.Option_IsTrialOnly,
      cipher.get("IsTrialOnly").equals("1"));

    options.updateFlag(
      ServerConfig.Option_IsFree,
      cipher.get("IsFree").equals("1"));

    options.updateFlag(
      ServerConfig.Option_IsRegisterOverride,
      cipher.get("IsRegisterOverride").equals("1"));

    options.updateFlag(
      ServerConfig.Option_BotMode,
      cipher.get("BotMode").equals("1"));

    options.updateFlag(
      ServerConfig.Option_NoPortal,
      cipher.get("NoPortal").equals("1"));

    // The config key here is "LobbyAllowGameTypeSwitching", which is longer than the constant's
    // name.
    options.updateFlag(
      ServerConfig.Option_LobbyAllowGameTypeSwitch,
      cipher.get("LobbyAllowGameTypeSwitching").equals("1"));

    options.updateFlag(
      ServerConfig.Option_EnableBuyMode,
      cipher.get("EnableBuyMode").equals("1"));

    options.updateFlag(
      ServerConfig.Option_DisableMoreGames,
      cipher.get("DisableMoreGames").equals("1"));

    options.updateFlag(
      ServerConfig.Option_ShowSplashScreen,
      cipher.get("ShowSplashScreen").equals("1"));

    options.updateFlag(
      ServerConfig.Option_SkipNagWhenTrialExpired,
      cipher.get("SkipNagWhenTrialExpired").equals("1"));

    options.updateFlag(
      ServerConfig.Option_BitmapMenuItems,
      cipher.get("BitmapMenuItems").equals("1"));

    options.updateFlag(
      ServerConfig.Option_OfflineOnlyMode,
      cipher.get("OfflineOnlyMode").equals("1"));

    options.updateFlag(
      ServerConfig.Option_OnlineOnlyMode,
      cipher.get("OnlineOnlyMode").equals("1"));

    options.updateFlag(
      ServerConfig.Option_SoundOnOverride,
      cipher.get("SoundOnOverride").equals("1"));

    options.updateFlag(
      ServerConfig.Option_SoundOffOverride,
      cipher.get("SoundOffOverride").equals("1"));

    options.updateFlag(
      ServerConfig.Option_MusicOnOverride,
      cipher.get("MusicOnOverride").equals("1"));

    options.updateFlag(
      ServerConfig.Option_MusicOffOverride,
      cipher.get("MusicOffOverride").equals("1"));

    options.updateFlag(
      ServerConfig.Option_EnableLanguageSelection,
      cipher.get("EnableLanguageSelection").equals("1"));

    strServerIP   = cipher.get("ServerIP");
    serverConfig.setServerIp(strServerIP);

    // A non-numeric port throws NumberFormatException here; the flags and server IP are already
    // stored by then, but carrier, website and affiliate keep their earlier values.
    serverPort    = Integer.parseInt(cipher.get("ServerPort"));
    serverConfig.setServerPort(serverPort);

    carrier       = cipher.get("Carrier");
    serverConfig.setCarrier(carrier);

    carrierWebsite = cipher.get("CarrierWebsite");
    serverConfig.setCarrierWebsite(carrierWebsite);

    affiliate     = cipher.get("Affiliate");
    serverConfig.setAffiliate(affiliate);
  }

  /**
   * Options are created and reset and the profiles filled before onInitialized runs, so the
   * subclass hook can rely on both.
   */
  public void initialize() {
    int i;

    options = createOptions();
    options.reset();

    for (i = 0; i < getInitialProfileCount(); i++) {
      profiles.addElement(createProfile());
    }

    onInitialized();

    com.landevel.client.framework.Game.getInstance().getController();
  }

  protected abstract Game newGame();
  protected abstract GameOptions createOptions();
  protected abstract UserProfile createProfile();

  /**
   * The assert stops a second game from replacing the first without destroyGame; initStates then
   * adds getInitialStateCount player states.
   */
  public final void createGame() {
    Assert.assertTrue(null == game, "Model.CreateGame, game is non null");
    game = newGame();
    Assert.assertTrue(null != game, "Model.CreateGame, couldn't create game");
    game.initStates();
  }

  public final void destroyGame() {
    if (null != game) {
      game = null;
    }
  }

  public final boolean hasGame() {
    if (null != game) {
      return true;
    }
    return false;
  }

  public final Game getGame() {
    return game;
  }

  /**
   * Requires a game to exist; readState must read the game first and then the extra string, in
   * this order.
   */
  public void writeState(ByteBuffer bb) {
    getGame().writeState(bb);
    bb.writeString(extraData);
  }

  public void readState(ByteBuffer bb) {
    getGame().readState(bb);
    extraData = bb.readString();
  }

  public final void setMode(int nMode) {
    mode = nMode;
  }
  public final void setState(int s) {
    state = s;
  }
  public final void setExtraData(String s) {
    extraData = s;
  }

  public final int getMode() {
    return mode;
  }
  public final int getState() {
    return state;
  }
  public final String getExtraData() {
    return extraData;
  }

  public final boolean isLocked() {
    if (3 == state) {
      return true;
    }
    return false;
  }

  public final GameOptions getOptions() {
    return options;
  }

  public final int getProfileCount() {
    return profiles.size();
  }

  public final UserProfile getProfile(int index) {
    return ((UserProfile)profiles.elementAt(index));
  }

  public final void setActiveIndex(int index) {
    activeIndex = index;
  }

  public final int getActiveIndex() {
    return activeIndex;
  }

  public final UserProfile getActiveProfile() {
    Assert.assertTrue(-1 != activeIndex, "Model.GetActiveUserProfile, bad index");
    return (UserProfile)profiles.elementAt(activeIndex);
  }

  /**
   * Picks the first registered profile as a fallback; for example, with profiles [unregistered,
   * registered, registered] and activeIndex 0, activeIndex becomes 1. If no profile is registered,
   * activeIndex becomes -1.
   */
  public final void validateActiveIndex() {
    int i, count, restorePoint;

    count = profiles.size();

    restorePoint = -1;
    for (i = 0; i < count && restorePoint == -1; i++) {
      if (getProfile(i).isRegistered()) {
        restorePoint = i;
      }
    }

    // The -1 test comes first so getProfile is never called with -1.
    if (activeIndex == -1 || !getProfile(activeIndex).isRegistered()) {
      activeIndex = restorePoint;
    }
  }

  public final void markReady() {
    setReady(true);
  }

  public final boolean isReady() {
    return ready;
  }

  public final boolean isFree() {
    return serverConfig.getOptions().hasFlag(
      ServerConfig.Option_IsFree);
  }

  public final boolean isCompatible(String name, String s1) {
    String copy;
    copy = s1;
    s1.length();

    return Checksum.isValid();
  }

  public final int getChecksumCount() {
    return checksum.getCount();
  }

  /**
   * A negative day count can only come from an empty start time, because getSubscriptionDaysLeft
   * clamps every computed value at 0.
   */
  final int getSubscriptionStatus() {
    int status;
    int daysLeft = getSubscriptionDaysLeft();
    if (daysLeft < 0) {
      status = AppConfig.SubscriptionStatus_NoSub;
    }
    else if (0 == daysLeft) {
      status = AppConfig.SubscriptionStatus_Expired;
    }
    else {
      status = AppConfig.SubscriptionStatus_OK;
    }

    return status;
  }

  final int getSubscriptionDaysLeft() {
    int now, daysLeft, startTime, daysPassed;

    if (0 == settings.get("SubsStartTime").length()) {
      return -1;
    }

    startTime = Integer.parseInt(settings.get("SubsStartTime"));
    now = TimeUtil.nowSeconds();
    // Whole days by integer division: 200000 seconds gives 3333 minutes, then 55 hours, then 2
    // days, so a stored 30 days left becomes 28.
    daysPassed = (now - startTime) / 60 / 60 / 24;
    daysLeft = Integer.parseInt(settings.get("SubsDaysLeft"));
    daysLeft -= daysPassed;
    return ValueUtil.max(daysLeft, 0);
  }


  /**
   * An active subscription overrides any stored per-clip status; otherwise an empty stored status
   * counts as no subscription.
   */
  public final int getStatus(String clip) {
    if (getSubscriptionStatus() == AppConfig.SubscriptionStatus_OK) {
      return AppConfig.SubscriptionStatus_InTrialWhileSub;
    }
    if (0 != settings.get(clip + "Status").length()) {
      return Integer.parseInt(settings.get(clip + "Status"));
    }
    return AppConfig.SubscriptionStatus_NoSub;
  }

  /**
   * The fixed statuses map to -1, 0 and 1 days. Only a stored trial status reaches the calculation
   * below, which counts getTrialDays from the clip's install time.
   */
  public final int getDaysLeft(String clip) {
    if (getStatus(clip) == AppConfig.SubscriptionStatus_NoSub) {
      return -1;
    }
    else if (getStatus(clip) == AppConfig.SubscriptionStatus_Expired) {
      return 0;
    }
    else if (getStatus(clip) == AppConfig.SubscriptionStatus_InTrialWhileSub) {
      return 1;
    }

    int now, daysLeft, startTime = 0, daysPassed;
    // With no stored install time, startTime stays 0 and the elapsed days are counted from time 0.
    if (0 != settings.get(clip + "InstallTime").length()) {
      startTime = Integer.parseInt(settings.get(clip + "InstallTime"));
    }

    now = TimeUtil.nowSeconds();
    daysPassed = (now - startTime) / 60 / 60 / 24;
    daysLeft = getTrialDays();
    daysLeft -= daysPassed;
    return ValueUtil.max(daysLeft, 0);
  }

  public static int getTrialDays() {
    return 3;
  }

  public static int getMinProfiles() {
    return 1;
  }

  public final void clearSubscription() {
    settings.put("SubsStartTime", "");
    settings.put("SubsDaysLeft", "");
  }

  public final void startSubscription() {
    int now = TimeUtil.nowSeconds();
    settings.put("SubsStartTime", Integer.toString(now));
  }

  public final void setSubscriptionDays(int days) {
    settings.put("SubsDaysLeft", Integer.toString(days));
  }

  public final void setStatus(String clip, int status) {
    settings.put(clip + "Status", Integer.toString(status));
  }

  final void setInstallTime(String clip) {
    int now = TimeUtil.nowSeconds();
    settings.put(clip + "InstallTime", Integer.toString(now));
  }

  public final void writeProfiles(ByteBuffer writer) {
    int i;
    UserProfile buf;

    int profileCount = getProfileCount();

    // Layout: active index, profile count, then each profile's own state in list order.
    // readProfiles reads the same layout.
    writer.writeInt2(activeIndex);
    writer.writeInt2(profileCount);

    for (i = 0; i < profileCount; i++) {
      buf = getProfile(i);
      buf.writeState(writer);
    }
  }

  public final void writeOptions(ByteBuffer writer) {
    getOptions().writeState(writer);
  }

  /**
   * The profiles must already exist, as initialize creates them; a stored count larger than
   * getProfileCount makes elementAt throw ArrayIndexOutOfBoundsException.
   */
  public final void readProfiles(ByteBuffer reader) {
    int i, count;
    UserProfile buf;

    boolean serializationFix = false;

    activeIndex = reader.readInt2();

    System.out.println(
      "Model.SerializeUser.ActiveUserIndex=>" + activeIndex);

    count = reader.readInt2();
    for (i = 0; i < count; i++) {
      buf = getProfile(i);
      buf.readState(reader);

      // Only the first profile read is checked. If its saved version is below 6, activeIndex is
      // lowered by one, and only once.
      if (!serializationFix) {
        getProfile(i);
        int version = UserProfile.getSavedVersion();
        if (version < 6) {
          serializationFix = true;
          --activeIndex;
        }
      }
    }

  }

  public final void setReady(boolean s) {
    ready = s;
  }

  /**
   * Returns true when any status was rewritten. The register override is applied first, so the
   * steps below see the forced status.
   */
  public final boolean updateStatus(String clip) {
    boolean changed = false;

    if (serverConfig.getOptions().hasFlag(
      ServerConfig.Option_IsRegisterOverride) &&
      getStatus(clip) != AppConfig.SubscriptionStatus_InTrialWhileSub) {
      changed = true;
      setStatus(clip, AppConfig.SubscriptionStatus_InTrialWhileSub);
    }

    // A first visit moves the clip into trial and stamps the install time, so getDaysLeft counts
    // the trial from now.
    if (getStatus(clip) == AppConfig.SubscriptionStatus_NoSub) {
      changed = true;
      setStatus(clip, AppConfig.SubscriptionStatus_InTrial);
      setInstallTime(clip);
    }
    else if (getStatus(clip) == AppConfig.SubscriptionStatus_InTrial) {
      // A trial whose day count has reached 0 becomes expired.
      if (getDaysLeft(clip) <= 0) {
        changed = true;
        setStatus(clip, AppConfig.SubscriptionStatus_Expired);
      }
    }

    return changed;
  }

  /**
   * Writes the whole map as one string with ',' and '=' as separators, the same ones readSettings
   * parses with.
   */
  public final void writeSettings(ByteBuffer bw) {
    bw.writeString(settings.serialize(",", "="));
  }

  public final void readSettings(ByteBuffer bw) {
    String s = bw.readString();
    settings.parse(s, ',', '=');
  }

  public final ServerConfig getServerConfig() {
    return serverConfig;
  }

  static class AppConfig {
    public static final int SubscriptionStatus_NoSub = 0;
    public static final int SubscriptionStatus_InTrial = 1;
    public static final int SubscriptionStatus_OK = 1;
    public static final int SubscriptionStatus_Expired = 3;
    public static final int SubscriptionStatus_InTrialWhileSub = 2;
  }

}

/*
 * Help screen that moves between menus and text pages by page number. shouldShowInfo(type) either
 * rebuilds infoMenu and returns false, or shows one text in infoPage and returns true. Each menu
 * item carries a ViewEvent(27, n) naming the page to open next. The constructor starts on the main
 * menu, page 0.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.InfoPanel;

public final class HelpPanel extends InfoPanel
{
    public HelpPanel()
    {
        infoMenu.setRegionName("Help_Menu");
        setCaptionKey("Help_Caption");
        setFormStyle("Help_BG");
        shouldShowInfo(0);
    }

    public final void releaseResources()
    {
    }

    /**
     * Pages 0, 2, 3 and 4 are menus; pages 1 and 5 to 16 are texts. The BACK item on each submenu
     * sends (27, 0) to return to the main menu, while BACK on the main menu raises event 132
     * instead. Any other number fails the assertion and returns false.
     */
    public final boolean shouldShowInfo(int type)
    {
        switch (type)
        {
            // Main menu: its items open text page 1 and submenus 2 and 3.
            case 0:
                infoMenu.clear();
                infoMenu.addIconItem(getResourceString("Help_HowToPlayCaption"), new ViewEvent(27, 1));
                infoMenu.addIconItem(getResourceString("Help_SinglePlayerCaption"), new ViewEvent(27, 2));
                infoMenu.addIconItem(getResourceString("Help_InternetGameCaption"), new ViewEvent(27, 3));
                infoMenu.addIconItem(getResourceString("BACK"), new ViewEvent(132));
                return false;
            case 1:
                infoPage.showText("Help_HowToPlayText", 8);
                return true;
            // Submenu whose items open text pages 5 to 9.
            case 2:
                infoMenu.clear();
                infoMenu.addIconItem(getResourceString("Help_SPGettingStartedCaption"), new ViewEvent(27, 5));
                infoMenu.addIconItem(getResourceString("Help_SPNormalGameCaption"), new ViewEvent(27, 6));
                infoMenu.addIconItem(getResourceString("Help_SPStoryModeCaption"), new ViewEvent(27, 7));
                infoMenu.addIconItem(getResourceString("Help_SPMyProfilesCaption"), new ViewEvent(27, 8));
                infoMenu.addIconItem(getResourceString("Help_SPGameInterfaceCaption"), new ViewEvent(27, 9));
                infoMenu.addIconItem(getResourceString("BACK"), new ViewEvent(27, 0));
                return false;
            // Submenu whose items open text pages 10 to 13.
            case 3:
                infoMenu.clear();
                infoMenu.addIconItem(getResourceString("Help_MPLoginCaption"), new ViewEvent(27, 10));
                infoMenu.addIconItem(getResourceString("Help_MPCreateJoinGamesCaption"), new ViewEvent(27, 11));
                infoMenu.addIconItem(getResourceString("Help_MPCompetitivePlayCaption"), new ViewEvent(27, 12));
                infoMenu.addIconItem(getResourceString("Help_MPGameInterfaceCaption"), new ViewEvent(27, 13));
                infoMenu.addIconItem(getResourceString("BACK"), new ViewEvent(27, 0));
                return false;
            // Submenu whose items open text pages 14 to 16.
            case 4:
                infoMenu.clear();
                infoMenu.addIconItem(getResourceString("Help_SUBOverviewCaption"), new ViewEvent(27, 14));
                infoMenu.addIconItem(getResourceString("Help_SUBWhyCaption"), new ViewEvent(27, 15));
                infoMenu.addIconItem(getResourceString("Help_SUBPrizeCaption"), new ViewEvent(27, 16));
                infoMenu.addIconItem(getResourceString("BACK"), new ViewEvent(27, 0));
                return false;
            case 5:
                infoPage.showText("Help_SPGettingStartedText", 8);
                return true;
            case 6:
                infoPage.showText("Help_SPNormalGameText", 8);
                return true;
            case 7:
                infoPage.showText("Help_SPStoryModeText", 8);
                return true;
            case 8:
                infoPage.showText("Help_SPMyProfilesText", 8);
                return true;
            case 9:
                infoPage.showText("Help_SPGameInterfaceText", 8);
                return true;
            case 10:
                infoPage.showText("Help_MPLoginText", 8);
                return true;
            case 11:
                infoPage.showText("Help_MPCreateJoinGamesText", 8);
                return true;
            case 12:
                infoPage.showText("Help_MPCompetitivePlayText", 8);
                return true;
            case 13:
                infoPage.showText("Help_MPGameInterfaceText", 8);
                return true;
            case 14:
                infoPage.showText("Help_SUBOverviewText", 8);
                return true;
            case 15:
                infoPage.showText("Help_SUBWhyText", 8);
                return true;
            case 16:
                infoPage.showText("Help_SUBPrizeText", 8);
                return true;
        }

        Assert.assertTrue(false, "Assert Error: Sudoku2HelpPanel line 148");
        return false;
    }

    public final void propagateKey(int type, boolean[] flags)
    {
        super.propagateKey(type, flags);

        // Key code 69 sets flags[0] after the base class has handled the key; every other code is
        // left to the base class.
        switch (type)
        {
            case 69:
                flags[0] = true;
                break;
        }
    }
}

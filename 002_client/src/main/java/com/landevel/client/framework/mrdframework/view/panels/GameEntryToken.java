/*
 * Empty type used only as the parameter that reaches GameEntry's package-visible constructor.
 */
package com.landevel.client.framework.mrdframework.view.panels;

final class GameEntryToken
{

    GameEntryToken()
    {
    }
}

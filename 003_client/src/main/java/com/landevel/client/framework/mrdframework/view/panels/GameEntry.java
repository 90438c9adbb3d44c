/*
 * Plain holder for one MoreGamesPanel page: a caption key, a description key and an image name.
 */
package com.landevel.client.framework.mrdframework.view.panels;

final class GameEntry {
    public String title;
    public String description;
    public String imageName;

    GameEntry() {
    }
}

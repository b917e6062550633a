package com.miremex.shareorder.util;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the users that the signed-in user follows, shared by every screen.
 */
public class FollowWatcher {
    /**
     * A single shared set lives for the whole process. A follow or unfollow made on one screen
     * shows on every other.
     */
    private static FollowWatcher instance = new FollowWatcher();
    private Set<String> followIds = new HashSet<>();

    public static FollowWatcher getInstance() {
        return instance;
    }

    /**
     * Ids are compared as strings, so "1" and "01" are different users.
     */
    public boolean checkFollow(String userId) {
        return followIds.contains(userId);
    }

    public void addFollow(String userId) {
        followIds.add(userId);
    }

    public void delFollow(String userId) {
        followIds.remove(userId);
    }
}

package cn.telvobex.support.download.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one AttachmentPlayer per audio file path, so that a list row shown again finds the
 * player that is still playing its file, and so that one file plays at a time.
 */
public class PlayerManager {
    private static final PlayerManager instance = new PlayerManager();
    private final Map<String, AttachmentPlayer> players = new HashMap<>();

    public static PlayerManager getInstance() {
        return instance;
    }

    public AttachmentPlayer getPlayer(String path) {
        return players.get(path);
    }

    /**
     * The player kept for this path; else the given player, kept for it from now on.
     */
    public AttachmentPlayer obtainPlayer(String path, AttachmentPlayer player) {
        AttachmentPlayer kept = players.get(path);
        if (kept != null) return kept;
        players.values().remove(player);
        players.put(path, player);
        return player;
    }

    public void stopAll() {
        for (AttachmentPlayer player : players.values()) {
            try {
                if (player.isPlaying()) player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        stopAll();
        for (AttachmentPlayer player : players.values()) {
            player.release();
        }
        players.clear();
    }
}

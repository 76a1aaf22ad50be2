/*
 * Plays media files one after another, round-robin, from a shared static array of prepared
 * players; initialize must run before startMediaPlayer, and calling it again replaces the whole
 * set.
 */
package com.meldavio.number.space.vivo;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class MediaPlayerManager {
  private static MediaPlayer[] mediaPlayers;
  /**
   * Index of the next player to start; initialize leaves it unchanged, so startMediaPlayer's
   * bounds check wraps it.
   */
  private static int mediaIndex = 0;
  private static String LOGTAG = "number_space_game";

  public static void initialize(Context context, List<String> mediaFileList) {
    // Players from an earlier call are released before they are replaced.
    if (mediaPlayers != null) {
      for (MediaPlayer player : mediaPlayers) {
        player.release();
      }
    }
    mediaPlayers = new MediaPlayer[mediaFileList.size()];

    for (int i=0; i<mediaFileList.size(); i++) {
      mediaPlayers[i] = new MediaPlayer();
      try {
        mediaPlayers[i].setDataSource(context, Uri.parse(mediaFileList.get(i)));
        mediaPlayers[i].prepare();
      } catch (IOException e) {
        // A file that fails to load is only logged; its player stays in the array.
        Log.e(LOGTAG, "Prepare MediaPlayer Error: " + e.toString() + " " + mediaFileList.get(i));
      }
    }
  }

  // Starts the players in turn, wrapping around after the last one.
  public static void startMediaPlayer() {
    // With three players, successive calls start indices 0, 1, 2, then 0.
    if (mediaIndex >= mediaPlayers.length) {
      mediaIndex = 0;
    }
    mediaPlayers[mediaIndex++].start();
  }
}

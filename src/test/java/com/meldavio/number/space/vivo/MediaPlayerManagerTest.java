/*
 * Tests the static sound pool of MediaPlayerManager with Robolectric's MediaPlayer: initialize
 * builds one player per URI, and startMediaPlayer starts them in turn. The players are read from
 * the private static mediaPlayers array. Every URI is first registered through sound with its
 * media info.
 */
package com.meldavio.number.space.vivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerManagerTest {
  private final Context context = RuntimeEnvironment.getApplication();

  // The device's sound files, as Robolectric's MediaPlayer knows them.
  private DataSource sound(String uri) {
    DataSource source = DataSource.toDataSource(context, Uri.parse(uri));
    // Media info of 1000 ms duration and no preparation delay.
    ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
    return source;
  }

  private static MediaPlayer[] players() throws Exception {
    Field field = MediaPlayerManager.class.getDeclaredField("mediaPlayers");
    field.setAccessible(true);
    return (MediaPlayer[]) field.get(null);
  }

  @Test
  public void initializePreparesEachPlayerOnlyLogsAFailingOneAndReleasesEarlierOnes() throws Exception {
    sound("file:///sounds/tap.ogg");
    // setDataSource on this source throws the IOException, which initialize must only log.
    ShadowMediaPlayer.addException(sound("file:///sounds/broken.ogg"), new IOException("unreadable"));
    MediaPlayerManager.initialize(context, Arrays.asList("file:///sounds/tap.ogg", "file:///sounds/broken.ogg"));
    assertEquals(State.PREPARED, shadowOf(players()[0]).getState());
    // The one log line is the failure of the broken file.
    assertEquals(1, ShadowLog.getLogsForTag("number_space_game").size());

    // A second initialize, as when the game screen is recreated, releases the earlier players.
    MediaPlayer first = players()[0];
    MediaPlayerManager.initialize(context, Arrays.asList("file:///sounds/tap.ogg"));
    // Released players end in the END state.
    assertEquals(State.END, shadowOf(first).getState());
  }

  @Test
  public void startMediaPlayerStartsThePlayersInTurnAndWrapsAround() throws Exception {
    sound("file:///sounds/a.ogg");
    sound("file:///sounds/b.ogg");
    MediaPlayerManager.initialize(context, Arrays.asList("file:///sounds/a.ogg", "file:///sounds/b.ogg"));
    MediaPlayer[] players = players();
    MediaPlayerManager.startMediaPlayer();
    assertEquals(State.STARTED, shadowOf(players[0]).getState());
    // The second player stays prepared until its turn.
    assertEquals(State.PREPARED, shadowOf(players[1]).getState());
    MediaPlayerManager.startMediaPlayer();
    assertEquals(State.STARTED, shadowOf(players[1]).getState());

    players[0].pause();
    // With two players the calls start 0, 1, then 0 again; pausing player 0 first shows it is
    // started anew.
    MediaPlayerManager.startMediaPlayer();
    assertEquals(State.STARTED, shadowOf(players[0]).getState());
  }
}

/*
 * Application subclass holding app-wide state. It keeps a static instance set in onCreate, one
 * PoiBean for the user's position, and a MediaPlayer created on first use. playNext and
 * playPrevious find currentMusic in musicList and step with wrap-around. stopPlayback releases the
 * player, so the next playMusic call creates a fresh one.
 */
package com.welvevan.aohang193;

import android.app.Application;
import android.media.MediaPlayer;

import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.Utils;
import com.welvevan.aohang193.entity.MusicBean;
import com.welvevan.aohang193.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

/** The app's Application: the shared "my position", the map set-up and the app-wide music player. */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null before that.
     */
    private static MyApplication instance;

    /** 我的位置（定位结果写在这里） */
    private final PoiBean poiBean = new PoiBean();

    /** 全局音乐播放器：当前曲目和播放列表 */
    public MediaPlayer mediaPlayer;
    public MusicBean currentMusic;
    public List<MusicBean> musicList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public PoiBean getPoiBean() {
        // Always the same object; the field is final and is never replaced.
        return poiBean;
    }

    /** 初始化地图（用户同意隐私政策后调用） */
    public void initMaps() {
        MapsInitializer.initialize(this);
    }

    /**
     * 播放一首歌，成功开始播放时返回 true
     */
    public boolean playMusic(MusicBean music) {
        if (music == null) {
            return false;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Set before playback is tried, so a song that fails to play still becomes the point
        // playAt steps from.
        currentMusic = music;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            // prepare blocks the calling thread until the source is ready. Any failure in these
            // four calls returns false.
            mediaPlayer.prepare();
            mediaPlayer.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 下一首（到列表末尾后回到第一首） */
    public boolean playNext() {
        return playAt(1);
    }

    /** 上一首（在第一首时转到最后一首） */
    public boolean playPrevious() {
        return playAt(-1);
    }

    private boolean playAt(int step) {
        if (musicList == null || musicList.isEmpty()) {
            return false;
        }
        int size = musicList.size();
        int index = musicList.indexOf(currentMusic);
        // Java's % keeps the sign of the dividend, so size is added before the second %. With size
        // 3: index 2, step 1 gives 0, and index 0, step -1 gives (-1+3)%3 = 2. A currentMusic that
        // is absent or null gives index -1, and playback starts at 0.
        int next = index < 0 ? 0 : ((index + step) % size + size) % size;
        return playMusic(musicList.get(next));
    }

    public void clearCurrentMusic() {
        currentMusic = null;
    }

    /** 停止播放并释放播放器 */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // never prepared: nothing to stop
            }
            // Nulling the field after release makes the next playMusic build a new player.
            // currentMusic is kept; clearCurrentMusic resets it separately.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

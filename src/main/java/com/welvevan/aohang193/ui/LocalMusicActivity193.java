/*
 * Lists the device's music from MediaStore and plays a chosen song through the shared application
 * player. loadMusic fills musicList and the parallel musicInfo list once in init, before the
 * adapter is attached, and the adapter reads both lists at the same position. Tapping a row hands
 * the whole list to the application as its playlist and closes the screen once playback starts.
 */
package com.welvevan.aohang193.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.LocalMusicItemBinding;
import com.welvevan.aohang193.entity.MusicBean;

import java.util.ArrayList;
import java.util.List;

/*
本地音乐：设备上的音频文件，点一首在应用播放器里播放，回到首页由音乐栏控制
 */
public class LocalMusicActivity193 extends BaseActivity<ViewDataBinding> {

    /**
     * Songs in title order; the adapter takes its item count from this list.
     */
    private final List<MusicBean> musicList = new ArrayList<>();
    // artist and length of each song, in the order of musicList
    private final List<String[]> musicInfo = new ArrayList<>();

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_local_music;
    }

    @Override
    public void init() {
        getCustomTitle("本地音乐");
        loadMusic();
        // Decided once from the load result, because the lists are filled only in init.
        findViewById(R.id.tvEmpty).setVisibility(musicList.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<MusicHolder>() {
            @NonNull
            @Override
            public MusicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LocalMusicItemBinding binding = new LocalMusicItemBinding();
                // The row layout is inflated by hand into the binding's root, which MusicHolder
                // then passes to the ViewHolder.
                binding.root = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.local_music_item, parent, false);
                return new MusicHolder(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull MusicHolder holder, int position) {
                MusicBean music = musicList.get(position);
                ((TextView) holder.binding.getRoot().findViewById(R.id.tvName)).setText(music.getName());
                ((TextView) holder.binding.getRoot().findViewById(R.id.tvArtist)).setText(musicInfo.get(position)[0]);
                ((TextView) holder.binding.getRoot().findViewById(R.id.tvDuration)).setText(musicInfo.get(position)[1]);
                // The listener captures this row's song, so a recycled holder gets a new listener
                // on every bind.
                holder.binding.getRoot().setOnClickListener(v -> play(music));
            }

            @Override
            public int getItemCount() {
                return musicList.size();
            }
        });
    }

    /** The device's music files, by title. */
    private void loadMusic() {
        // Cursor columns are read by index in this order: 0 title, 1 file path, 2 artist, 3
        // duration in milliseconds.
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        // Only rows flagged as music are kept, sorted by title; try-with-resources closes the
        // cursor even when reading fails.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            // A null cursor leaves both lists empty, so the empty view is shown.
            if (cursor == null)
                return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // A row without a path is skipped before either list is added to, which keeps
                // musicList and musicInfo the same length.
                if (path == null)
                    continue;
                musicList.add(new MusicBean(cursor.getString(0), path));
                // Shown as whole minutes and seconds: 185000 ms gives 185 s and shows 03:05, and
                // an hour or more runs past 59 minutes, so 3660000 ms shows 61:00.
                long seconds = cursor.getLong(3) / 1000;
                musicInfo.add(new String[]{cursor.getString(2), String.format("%02d:%02d", seconds / 60, seconds % 60)});
            }
        } catch (Exception e) {
            // A failure is only logged; songs read before it stay in the list.
            e.printStackTrace();
        }
    }

    /** Plays the song with this list as the playlist, and goes back to the main screen's music bar. */
    private void play(MusicBean music) {
        MyApplication app = MyApplication.getInstance();
        // A copy is handed over, so the application's playlist does not follow later changes to
        // this screen's list.
        app.musicList = new ArrayList<>(musicList);
        if (app.playMusic(music)) {
            finish();
        } else {
            Toast.makeText(this, "无法播放该歌曲", Toast.LENGTH_SHORT).show();
        }
    }

    static class MusicHolder extends RecyclerView.ViewHolder {
        final LocalMusicItemBinding binding;

        MusicHolder(LocalMusicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

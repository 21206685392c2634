package datasource;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * Builds the players' media sources from a URL: http(s), file, content and asset:/// addresses;
 * the format (progressive file or stream playlist) is told from the URL.
 */
public class DataSource {

    private final DefaultMediaSourceFactory factory;

    public DataSource(Context context) {
        factory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context.getApplicationContext()));
    }

    public MediaSource createSource(String url) {
        return factory.createMediaSource(MediaItem.fromUri(url));
    }
}

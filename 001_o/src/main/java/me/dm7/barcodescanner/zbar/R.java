package me.dm7.barcodescanner.zbar;

import android.database.sqlite.SQLiteDatabase;

import o.DatabaseSchema;

public final class R implements DatabaseSchema.Creator {
    private R() {
    }

    public static final R write = new R();

    @Override // o.DatabaseSchema.Creator
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
        database.execSQL("CREATE INDEX events_backend_id on events(context_id)");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)");
    }

    public static final class attr {
        public static final int borderAlpha = 2130903110;
        public static final int borderColor = 2130903111;
        public static final int borderLength = 2130903112;
        public static final int borderWidth = 2130903113;
        public static final int cornerRadius = 2130903224;
        public static final int finderOffset = 2130903300;
        public static final int laserColor = 2130903383;
        public static final int laserEnabled = 2130903384;
        public static final int maskColor = 2130903472;
        public static final int roundedCorner = 2130903560;
        public static final int shouldScaleToFill = 2130903572;
        public static final int squaredFinder = 2130903590;

        private attr() {
        }
    }

    public static final class color {
        public static final int viewfinder_border = 2131034276;
        public static final int viewfinder_laser = 2131034277;
        public static final int viewfinder_mask = 2131034278;

        private color() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131296273;
        public static final int viewfinder_border_width = 2131296274;

        private integer() {
        }
    }

    public static final class styleable {
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
        public static final int[] BarcodeScannerView = {R.attr.borderAlpha, R.attr.borderColor, R.attr.borderLength, R.attr.borderWidth, R.attr.cornerRadius, R.attr.finderOffset, R.attr.laserColor, R.attr.laserEnabled, R.attr.maskColor, R.attr.roundedCorner, R.attr.shouldScaleToFill, R.attr.squaredFinder};

        private styleable() {
        }
    }
}

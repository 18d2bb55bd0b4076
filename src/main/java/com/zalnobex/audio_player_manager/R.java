package com.zalnobex.audio_player_manager;

public final class R {
   private R() {}
}

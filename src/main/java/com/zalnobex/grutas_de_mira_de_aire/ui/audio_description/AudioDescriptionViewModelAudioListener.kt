/*
 * Turns AudioPlayerManager callbacks into ViewModel updates: each handled player state publishes
 * the matching AudioInfo, and any other state is ignored. When the audio concludes, it also offers
 * the next item through showNextItem. Any player error publishes the ERROR state together with an
 * AUDIO_ERROR message.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import com.zalnobex.audio_player_manager.AudioPlayerManager
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.MessageType

class AudioDescriptionViewModelAudioListener(private val viewModel: AudioDescriptionViewModel): AudioPlayerManager.OnAudioListener {

    override fun onStateChanged(state: AudioPlayerManager.State) {
        when (state) {
            AudioPlayerManager.State.INITIALIZED_STATE -> viewModel.updateAudioWithInitializedState()
            AudioPlayerManager.State.PLAYING_STATE -> viewModel.updateAudioWithPlayingState()
            AudioPlayerManager.State.PAUSED_STATE -> viewModel.updateAudioWithPausedState()
            AudioPlayerManager.State.STOPPED_STATE -> viewModel.updateAudioWithStoppedState()
            AudioPlayerManager.State.CONCLUDED_STATE -> {
                viewModel.updateAudioWithConcludedState()
                // Moves on to the following item automatically once the audio has concluded.
                viewModel.showNextItem()
            }
            else -> {}
        }
    }

    override fun onError(error: AudioPlayerManager.Error) {
        viewModel.updateAudioWithErrorState()
        // The error value is not inspected, so every player error looks the same to the UI.
        viewModel._message.value = Message(MessageType.AUDIO_ERROR)
    }

}

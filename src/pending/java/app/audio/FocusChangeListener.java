package app.audio;

// Piece: the import only the default kind uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.formatting.NordeRoHelpers;
*/
// Piece: the audio focus change handling of the default kind (setFocusState, setVolume, release), constructed by no line of the tree; waits in src/pending/java.
/*
            default:
                AudioFocusController audioFocusController = (AudioFocusController) this.target;
                audioFocusController.getClass();
                // Focus codes: 1 gain, -1 loss, -2 transient loss, -3 transient loss that may
                // duck.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            NordeRoHelpers.logWithPrefix(i, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        } else {
                            // Regaining focus sets state 2 and restores volume 1.
                            audioFocusController.setFocusState(2);
                            audioFocusController.setVolume(1);
                            return;
                        }
                    }
                    // Permanent loss sets volume -1, releases, then sets state 1.
                    audioFocusController.setVolume(-1);
                    audioFocusController.release();
                    audioFocusController.setFocusState(1);
                    return;
                }
                // Only -3 reaches this branch besides -2; it changes state to 4 without touching
                // volume.
                if (i != -2) {
                    audioFocusController.setFocusState(4);
                } else {
                    audioFocusController.setVolume(0);
                    audioFocusController.setFocusState(3);
                }
                return;
*/

package app.flow

// Piece: imports only the cases other than 4 and 14 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.asset.AssetEntity
 import kotlin.math.roundToInt
 import app.authdialog.AuthErrorState
 import app.login2.TransactionTypeDefault as DefaultDialogMode
 import autherrortype.ExpiredTokenDialog as PrimaryDialogMode
 import autherrortype.IncorrectProfile as QuaternaryDialogMode
 import autherrortype.IncorrectQr as SecondaryDialogMode
 import autherrortype.ExpiredQrCode as TertiaryDialogMode
 import app.di.AuthDialog as ContentGroupEventAllPreviewCreator
 import app.di.PlaybackSettingsData
 import app.fallback.Fallback4kMarker
 import app.mapper.toAsset
*/
// Piece: imports only the cases other than 4 and 14 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.player.performance.PlaybackEvent
 import languageprefs.PreferredLanguageKeys
 import app.util.DateFormatter
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
*/
// Piece: cases other than 4 and 14, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                // A missing preference key is emitted as false, never as null.
                downstream.emit((preferences[peltavio.PeltaVioPreferenceKeys.SHOW_SCORE] as Boolean?) ?: false)
                Unit
            }

            1 -> {
                val event = value as PlaybackEvent
                // Every playback event is paired with the same marker object.
                downstream.emit(event to Fallback4kMarker)
                Unit
            }

            2 -> {
                // A value equal to the default instance counts as unset and is forwarded as null.
                downstream.emit((value as PlaybackSettingsData?).takeIf { it != PlaybackSettingsData.getDefaultInstance() })
                Unit
            }

            3 -> {
                val settings = value as PlaybackSettingsData?
                downstream.emit(if (settings != null) DateFormatter.toPlaybackSettings(settings) else null)
                Unit
            }

*/
// Piece: cases other than 4 and 14, constructed by no line of the tree; waits in src/pending/java.
/*
            5 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                downstream.emit(preferences[PlayerDebugDataStore.LOG_PLAYER_EVENTS_KEY] == true)
                Unit
            }

            6 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                downstream.emit(preferences[PlayerDebugDataStore.DEBUG_PLAYER_VIEW_KEY] == true)
                Unit
            }

            7 -> {
                // Only the c_2 case carries data; o_2 rethrows its stored exception so failures
                // reach the collector, and every other state is treated as unreachable.
                val data = when (val result = value as i5.u_2) {
                    is i5.o_2 -> {
                        throw result.b
                    }

                    is i5.c_2 -> {
                        result.b
                    }

                    is i5.h_2, is i5.x_2, is i5.n_2 -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
                downstream.emit(data)
                Unit
            }

            8 -> {
                // Null values are dropped, so downstream never receives null from this case.
                if (value != null) {
                    downstream.emit(value)
                }
                Unit
            }

            9 -> {
                val gridStates = value as List<*>
                val gridState = gridStates.lastOrNull() as GridState?
                val state = gridState?.state

                // A list whose first element is missing or still EMPTY or INITIAL is held back;
                // otherwise the whole list is forwarded, not just its first element.
                if (gridState != null && state != GridState.State.EMPTY && state != GridState.State.INITIAL) {
                    downstream.emit(value)
                }
                Unit
            }

            10 -> {
                val assetItems = value as List<AssetEntity>
                downstream.emit(assetItems.map { it.toAsset() })
                Unit
            }

            11 -> {
                val futures = value as Map<*, List<*>>
                // An empty map passes this check, since all() is true when there are no values.
                val allNonEmpty = futures.values.all { it.isNotEmpty() }

                // The map is emitted only once no list in it is empty.
                if (allNonEmpty) {
                    downstream.emit(value)
                }
                Unit
            }

            12 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                downstream.emit(preferences[PreferredLanguageKeys.PREFERRED_LANGUAGE])
                Unit
            }

            13 -> {
                val authErrorData = value as ContentGroupEventAllPreviewCreator
                downstream.emit(
                    AuthErrorState(
                        authErrorData.getTitle(),
                        authErrorData.getSubtitle(),
                        authErrorData.getButtonText(),
                        when (authErrorData.getType().ordinal) {
                            1 -> PrimaryDialogMode()
                            2 -> SecondaryDialogMode
                            3 -> TertiaryDialogMode
                            4 -> QuaternaryDialogMode
                            else -> DefaultDialogMode
                        }
                    )
                )

                Unit
            }

*/
// Piece: cases other than 4 and 14, constructed by no line of the tree; waits in src/pending/java.
/*
            15 -> {
                // Values of any other type are dropped without error.
                if (value is pa.b_2) {
                    downstream.emit(value)
                }
                Unit
            }

            16 -> {
                if (value != null) {
                    downstream.emit(value)
                }
                Unit
            }

            17 -> {
                val packedSize = (value as androidx.compose.ui.geometry.Size).packedValue
                // 9205357640488583168L is the packed value of an unspecified size
                val size = if (packedSize == 9205357640488583168L) {
                    coil.size.Size.ORIGINAL
                } else if (b2.e_2.d(packedSize) >= 0.5f && b2.e_2.b(packedSize) >= 0.5f) {
                    val width = b2.e_2.d(packedSize)
                    // An infinite width, such as an unbounded measurement, maps to the Q dimension
                    // instead of being converted to a fixed value.
                    val widthDimension = if (width.isFinite()) coil.size.Dimension.Pixels(b2.e_2.d(packedSize).roundToInt()) else coil.size.Dimension.Undefined
                    val height = b2.e_2.b(packedSize)
                    val heightDimension = if (height.isFinite()) coil.size.Dimension.Pixels(b2.e_2.b(packedSize).roundToInt()) else coil.size.Dimension.Undefined
                    coil.size.Size(widthDimension, heightDimension)
                } else {
                    null
                }

                if (size != null) {
                    downstream.emit(size)
                }
                Unit
            }

            else -> {
                val packedConstraints = r3.a_2.a(value as androidx.compose.ui.unit.Constraints)
                // Decodes the packed maximum width and height; zero-sized constraints produce no size
                val sizeBits = (3L and packedConstraints).toInt()
                // Each low-bit case of the packed constraints gives a different split of the bits
                // between width and height; shift is 0, 2, 3 or 5 for sizeBits 0 through 3.
                val shift = ((2 and sizeBits) shr 1) * 3 + ((sizeBits and 1) shl 1)
                // The stored field is the value plus one, so subtracting one and testing for zero
                // finds a maximum width of exactly zero; its field is shift + 13 bits wide.
                val hasZeroWidth = (((packedConstraints shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0
                // The height field takes the 18 - shift bits that start at bit shift + 46, so
                // width and height always share 31 bits between them.
                val hasZeroHeight = ((((1 shl (18 - shift)) - 1) and (packedConstraints shr (shift + 46)).toInt()) - 1) == 0
                // A zero maximum in either direction yields no size and nothing is emitted; an
                // unbounded side becomes the Q dimension.
                val size = if (!(hasZeroWidth or hasZeroHeight)) {
                    coil.size.Size(
                        if (r3.a_2.d(packedConstraints)) coil.size.Dimension.Pixels(r3.a_2.h(packedConstraints)) else coil.size.Dimension.Undefined,
                        if (r3.a_2.c(packedConstraints)) coil.size.Dimension.Pixels(r3.a_2.g(packedConstraints)) else coil.size.Dimension.Undefined
                    )
                } else {
                    null
                }

                if (size != null) {
                    downstream.emit(size)
                }
                Unit
            }
*/

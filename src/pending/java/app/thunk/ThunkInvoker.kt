package app.thunk

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
 import android.view.View
 import android.view.inputmethod.BaseInputConnection
 import android.view.inputmethod.InputMethodManager
 import api.PromoApi
 import auth.ChooseAuthTypeEvent
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import okhttp3.Interceptor as e0_2
 import okhttp3.OkHttpClient.Builder as i0_2
 import okhttp3.OkHttpClient
 import com.selletix.network.mooncat.core.api.promo.PromoApiProvider
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
 import com.selletix.presentation.tv.packages.core.subscription.promo.SuperPowerState2Dialog as PromoDialogFragment
 import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsFragment
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
 import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeViewModel
 import com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel
 import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.main.MainFragment
 import com.ixdezo.tv.ui.main.big_screen.BigScreenFragment
 import com.ixdezo.tv.ui.main.home.HomeFragment
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import epg.EpgContentGroupsAdapter
 import info.AppInfoProvider
 import java.io.File
 import java.io.IOException
 import java.net.URI
 import java.util.concurrent.TimeUnit
 import main.MainController
 import navigation.navigateNext
 import app.logging5.ElasticSearchReporter
 import app.logging5.LogApi
 import t1.q_2
 import t1.r_2
 import app.io.buffer.l0_2
 import okio.Path.Companion.toOkioPath
 import tv.oneplusone.ui.menu.data.db.MenuDB_Impl
 import tv.oneplusone.ui.menu.data.db.dao.MenuStackDao_Impl as MenuDao_Impl
 import widget.ScreenController
*/
// Piece: saved-state provider (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
        0 -> {
            val holder = target as s1.k_2
            val state = holder.C
            if (state != null) {
                emptyMap()
                val bundle = androidx.core.os.bundleOf(*arrayOf<Pair<String, Any?>>())
                state.I(bundle)
                // An empty bundle is returned as null, so callers see null both when there is no
                // state and when the state saved nothing.
                if (!bundle.isEmpty) bundle else null
            } else {
                null
            }
        }
*/
// Piece: channel switcher reset (kind 1), whose one constructor sits in a fenced case of app/hashing/ChannelSwitchHandler.java, constructed by no line of the tree; waits in src/pending/java.
/*
        1 -> {
            (target as ChannelSwitcher).reset()
            Unit
        }
*/
// Piece: log API factory (kind 2), constructed by no line of the tree; waits in src/pending/java.
/*
        2 -> (target as ElasticSearchReporter).repository.create(LogApi::class.java)
*/
// Piece: promo dialog result and snapshot observer dispatch (kinds 4, 5), constructed by no line of the tree; waits in src/pending/java.
/*
        4 -> {
            val fragment = target as PromoDialogFragment
            fragment.resultListener?.onDialogResult(
                "result_continue",
                Bundle().apply {
                    putParcelable("arg_sp_state2_data", fragment.arguments?.getParcelable<android.os.Parcelable>("arg_sp_state2_data"))
                },
            )
            // The result is sent before the dialog is closed so the listener gets the state data
            // first.
            fragment.dismiss()
        }
        5 -> {
            val r = target as r_2
            // Repeats while r.b() reports more work, so calls queued during a pass are handled by
            // a later pass instead of being dropped.
            do {
                synchronized(r.g) {
                    // r.c guards against re-entry: a callback that triggers this same path while a
                    // pass is running finds the flag set and returns at once.
                    if (!r.c) {
                        r.c = true
                        try {
                            val disposeCalls = r.f
                            for (i_ind in 0 until disposeCalls.C) {
                                val q = disposeCalls.A[i_ind] as q_2
                                val g = q.g
                                val a = q.a
                                val keys = g.b
                                val values = g.a
                                val n = values.size - 2
                                // Walks the metadata words; a byte below 0x80 marks an occupied slot.
                                if (n >= 0) {
                                    var key_ind = 0
                                    while (true) {
                                        var value = values[key_ind]
                                        // A word is skipped only when every one of its eight
                                        // metadata bytes has the high bit set; otherwise at least
                                        // one slot in it is occupied and the bytes are walked one
                                        // at a time.
                                        if (((value.inv() shl 7) and value and -9187201950435737472L) != -9187201950435737472L) {
                                            // Every word holds eight slots except the last, where
                                            // (key_ind - n).inv() ushr 31 is 1 when key_ind equals
                                            // n, giving 7 slots to check.
                                            val bitCount = 8 - ((key_ind - n).inv() ushr 31)
                                            for (bit_ind in 0 until bitCount) {
                                                if ((value and 0xFFL) < 128L) {
                                                    val keyIndex = (key_ind shl 3) + bit_ind
                                                    a.invoke(keys[keyIndex])
                                                }
                                                value = value shr 8
                                            }
                                            // A partial final word means the table has been fully
                                            // scanned, so the loop stops instead of reading past
                                            // it.
                                            if (bitCount != 8) break
                                        }
                                        if (key_ind == n) break
                                        key_ind++
                                    }
                                }
                                // Runs after every occupied key has been passed to the callback,
                                // so no key is visited after g.e() has run.
                                g.e()
                            }
                        } finally {
                            // Cleared in finally so an exception from a callback cannot leave the
                            // flag stuck and block every later pass.
                            r.c = false
                        }
                    }
                }
            } while (r.b())
            Unit
        }
*/
// Piece: kinds 7 to 17 (app info, input method, input connection, player glue, SQLite helper, profile update, classpath resources, focus nodes, EPG adapter, cast grid), constructed by no line of the tree; waits in src/pending/java.
/*
        7 -> {
            val fragment = target as HomeFragment
            val context = fragment.requireContext()
            AppInfoProvider(context, fragment.buildConfigProvider)
        }
        8 -> {
            val att = target as u0.h_2
            (att.B as View).context.getSystemService("input_method") as InputMethodManager
        }
        9 -> {
            val server = target as u0.l_2
            BaseInputConnection(server.a, false)
        }
        10 -> {
            val player = target as BasePlayerFragment<*, *>
            player.controlGlue?.let { (it.K1().B as a00.a_2).d(false) }
            Unit
        }
        11 -> {
            val factory = target as u9.c_2
            val name = factory.B
            if (name != null && factory.E) {
                // A named database is placed in the no-backup directory only when factory.E is
                // set; otherwise the name is passed through as given.
                val directory: File = factory.A.getNoBackupFilesDir()
                val file = File(directory, name)
                androidx.sqlite.db.framework.a_2(factory.A, file.absolutePath, r5.h_2(20), factory.C, factory.F)
            } else {
                androidx.sqlite.db.framework.a_2(factory.A, factory.B, r5.h_2(20), factory.C, factory.F)
            }.apply {
                // Write-ahead logging is set on the helper before it is returned, whichever path
                // was taken.
                setWriteAheadLoggingEnabled(factory.H)
            }
        }
        12 -> {
            val viewModel = target as ChangeProfileViewModel
            // The reload is asked to wait 2000 milliseconds.
            viewModel.updateLastUser(2000L)
            Unit
        }
        13 -> {
            val g = target as uo0.g_2
            val classLoader = g.B
            val fileSystem = g.C
            val startingClasspathDirs =
                classLoader.getResources("").toList()
                    .mapNotNull { url ->
                        if (url.protocol == "file") {
                            Pair(fileSystem, File(url.toURI()).toOkioPath())
                        } else {
                            null
                        }
                    }

            val bootstrapClasspathJars = classLoader
                .getResources("META-INF/MANIFEST.MF")
                .toList()
                .mapNotNull { url ->
                    val s = url.toString()
                    // Only manifests inside local jar files are used; other URL forms are skipped.
                    if (!s.startsWith("jar:file:")) return@mapNotNull null
                    val bang = s.lastIndexOf("!")
                    if (bang == -1) return@mapNotNull null
                    // substring(4, bang) strips the "jar:" prefix and the "!/..." entry part,
                    // leaving the file URI of the jar itself.
                    val zipPath = File(URI.create(s.substring(4, bang))).toOkioPath()

                    val zip = fileSystem.L(zipPath)
                    val zipFileSystem = try {
                        // The end of central directory record is at least 22 bytes, so a smaller
                        // file cannot be a zip.
                        var ind = zip.size() - 22
                        if (ind < 0L) {
                            throw IOException("not a zip: size=" + zip.size())
                        }
                        // The trailing comment can be at most 65535 bytes, so the signature search
                        // goes no further back than 65536 bytes before the last possible record
                        // start.
                        val greatestDepth = Math.max(ind - 65536L, 0L)
                        lateinit var record: dj.d_2
                        var commentLength = 0
                        // Scans backwards for the end of central directory record.
                        while (true) {
                            val eocdRecord = pt.i_2.e(zip.f(ind))
                            try {
                                if (eocdRecord.k() == 101010256) {
                                    val diskNumber = eocdRecord.n().toInt() and 0xffff
                                    val diskWithCentralDir = eocdRecord.n().toInt() and 0xffff
                                    val entryCountThisDisk = (eocdRecord.n().toInt() and 0xffff).toLong()
                                    val entryCountTotal = eocdRecord.n().toInt() and 0xffff
                                    // Multi-disk archives are rejected; only a single-disk zip
                                    // where this disk's entry count equals the total is accepted.
                                    if (entryCountThisDisk != entryCountTotal.toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    eocdRecord.skip(4L)
                                    // The offset is read as unsigned 32 bits; for example a raw
                                    // value of -1 becomes 4294967295.
                                    val centralDirectoryOffset = eocdRecord.k().toLong() and 0xffffffffL
                                    commentLength = eocdRecord.n().toInt() and 0xffff
                                    record = dj.d_2(commentLength, entryCountThisDisk, centralDirectoryOffset)
                                    // The comment is consumed so the record is fully read before
                                    // the source is closed.
                                    eocdRecord.s(commentLength.toLong())
                                    break
                                }
                            } finally {
                                eocdRecord.close()
                            }
                            ind += -1L
                            if (ind < greatestDepth) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // A ZIP64 locator, when present, replaces the record read above.
                        val metadataStart = ind - 20
                        // The ZIP64 locator is 20 bytes directly before the classic record, so it
                        // can only exist when there is room for it.
                        if (metadataStart > 0L) {
                            pt.i_2.e(zip.f(metadataStart)).use { zip64EocdLocator ->
                                if (zip64EocdLocator.k() == 117853008) {
                                    val diskWithZip64EocdRecord = zip64EocdLocator.k()
                                    val zip64EocdRecordOffset = zip64EocdLocator.m()
                                    // This reads the total disk count; anything other than exactly
                                    // one disk is treated as spanned.
                                    if (zip64EocdLocator.k() != 1 || diskWithZip64EocdRecord != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    pt.i_2.e(zip.f(zip64EocdRecordOffset)).use { zip64EocdRecord ->
                                        val sig = zip64EocdRecord.k()
                                        if (sig != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + uo0.b_2.d(101075792) + " but was " + uo0.b_2.d(sig),
                                            )
                                        }
                                        zip64EocdRecord.skip(12L)
                                        val diskNumber = zip64EocdRecord.k()
                                        val diskWithCentralDir = zip64EocdRecord.k()
                                        val entryCountThisDisk = zip64EocdRecord.m()
                                        if (entryCountThisDisk != zip64EocdRecord.m() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64EocdRecord.skip(8L)
                                        val centralDirectoryOffset = zip64EocdRecord.m()
                                        // The comment length from the classic record is kept
                                        // because the ZIP64 record does not carry it.
                                        record = dj.d_2(commentLength, entryCountThisDisk, centralDirectoryOffset)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<uo0.i_2>()
                        pt.i_2.e(zip.f(record.b)).use { entrySequence ->
                            var index = 0L
                            while (index < record.a) {
                                val conEntry = uo0.b_2.e(entrySequence)
                                // Every local header must come before the central directory; an
                                // offset at or past it means the archive is malformed.
                                if (conEntry.h >= record.b) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                if (to0.b_2.o(conEntry.a)) {
                                    entries.add(conEntry)
                                }
                                index++
                            }
                        }
                        l0_2(zipPath, fileSystem, uo0.b_2.b(entries))
                    } catch (e: Throwable) {
                        // On failure the zip is closed and any close error is attached as
                        // suppressed so the original exception stays the one thrown.
                        try {
                            zip.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // On success the zip is closed with close errors ignored, since the entries
                    // have already been read.
                    try {
                        zip.close()
                    } catch (e: Throwable) {
                    }
                    Pair(zipFileSystem, uo0.g_2.F)
                }
            startingClasspathDirs + bootstrapClasspathJars
        }
        14 -> {
            val node = target as v0.i_2
            // The reference is cleared before the three v2.g_2 calls, and true is returned after
            // them.
            node.e0 = null
            v2.g_2.m(node)
            v2.g_2.l(node)
            v2.g_2.k(node)
            true
        }
        15 -> {
            val node = target as v0.m_2
            node.a0 = null
            v2.g_2.m(node)
            v2.g_2.l(node)
            v2.g_2.k(node)
            true
        }
        16 -> {
            val fragment = target as EPGContentGroupsFragment
            val adapterFactory = fragment.adapterFactory
            EpgContentGroupsAdapter(fragment, adapterFactory.presenterFactory)
        }
        17 -> {
            val fragment = target as CastAndCrewGridFragment
            val state = (fragment.viewModel.gridStates.value as List<*>).firstOrNull() as GridState?
            if (state?.state != GridState.State.EMPTY) {
                fragment.showGrid()
            }
            Unit
        }
*/
// Piece: kinds 19 to 28 and the default kind (controllers, DAOs, iterators, promo API, Coil request, auth navigation and event), constructed by no line of the tree; waits in src/pending/java.
/*
        19 -> {
            val fragment = target as MainFragment
            val viewModel = fragment.viewModel
            val networkMonitor = fragment.networkMonitor
            MainController(viewModel, networkMonitor)
        }
        20 -> {
            val c = target as ScreenController
            c.createState()
        }
        21 -> {
            val db = target as MenuDB_Impl
            MenuDao_Impl(db)
        }
        22 -> {
            val storage: gn0.y_2 = target as gn0.y_2
            androidx.compose.animation.core.e_2.f(storage.f())
        }
        23 -> {
            val fragment = target as BigScreenFragment
            fragment.createPresenter()
        }
        24 -> {
            val array = target as Array<*>
            array.iterator()
        }
        25 -> {
            val it = target as Iterable<*>
            it.iterator()
        }
        26 -> {
            val r = target as PromoApiProvider
            val config = r.config
            val apiConfig = config.apiConfig
            val interceptor = config.interceptor
            // No extra interceptors are passed here, so this list stays empty.
            val transformerAdapters = ArrayList<e0_2>()
            val baseUrl = apiConfig.baseUrl
            // Building the client fails fast with IllegalArgumentException when the base URL is
            // empty.
            require(baseUrl.length > 0) { "Base URL must be set" }
            val clientBuilder = i0_2()
            val unit = TimeUnit.SECONDS
            // Timeouts are all 30 seconds.
            clientBuilder.connectTimeout(30L, unit)
            clientBuilder.readTimeout(30L, unit)
            clientBuilder.writeTimeout(30L, unit)
            clientBuilder.addInterceptor(ft0.a_2())
            // ft0.a_2() is added before the configured interceptor, so it sees each request first.
            clientBuilder.addInterceptor(interceptor)
            for (transformerAdapter in transformerAdapters) {
                clientBuilder.addInterceptor(transformerAdapter)
            }
            val client = OkHttpClient(clientBuilder)
            val gson = com.google.gson.Gson()
            val retrofitBuilder = retrofit2.Retrofit.Builder()
            retrofitBuilder.baseUrl(baseUrl)
            retrofitBuilder.client(client)
            @Suppress("UNCHECKED_CAST")
            (retrofitBuilder.E as ArrayList<Any>).add(lq0.a_2(gson, 0))
            retrofitBuilder.build().create(PromoApi::class.java) as PromoApi
        }
        27 -> {
            val painter = target as coil.compose.AsyncImagePainter
            painter.request
        }
        28 -> {
            val fragment = target as ChooseAuthTypeFragment
            navigateNext(fragment.navigator)
            Unit
        }
        else -> {
            val vm = target as ChooseAuthTypeViewModel
            vm.events.d(ChooseAuthTypeEvent)
            Unit
        }
*/

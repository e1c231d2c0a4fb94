package galvezo

// Piece: import of track, one of the members of the merged holder that nothing calls; waits in src/pending/java.
/*
 import combine.CombinedStream
*/
// Piece: imports of build, addFloatPoint, addFloatSize, members of the merged holder that nothing calls; waits in src/pending/java.
/*
 import geometry.FloatPoint
 import geometry.FloatSize
 import headers.HeaderList
*/
// Piece: import of track, one of the members of the merged holder that nothing calls; waits in src/pending/java.
/*
 import androidx.work.impl.model.WorkSpec as JobSpec
*/
// Piece: imports of track, getTranscoder, getTranscodeClasses, members of the merged holder that nothing calls; waits in src/pending/java.
/*
 import stream.ValueStream
 import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
 import transcode.TranscoderEntry
 import com.bumptech.glide.load.resource.transcode.UnitTranscoder
*/
    // Piece: build (a copy of OkHttp's Headers.Builder.build), one of the members of the merged holder that nothing calls; waits in src/pending/java.
/*
    /**
     * Every item must be a String for the array copy to succeed.
     */
    fun build(): HeaderList {
        return HeaderList(this.items.toArray(arrayOf<String>()))
    }
*/
    // Piece: getTranscoder (a copy of Glide's TranscoderRegistry.get), one of the members of the merged holder that nothing calls; waits in src/pending/java.
/*
    /**
     * Identity when the target already fits; otherwise the first matching entry in list order
     * wins, and no match throws.
     */
    @Synchronized
    fun getTranscoder(resourceClass: Class<*>, transcodeClass: Class<*>): ResourceTranscoder<*, *> {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.get<Any>()
        }
        for (item in this.items) {
            val entry = item as TranscoderEntry
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }
        throw IllegalArgumentException("No transcoder registered to transcode from $resourceClass to $transcodeClass")
    }
*/
    // Piece: getTranscodeClasses (a copy of Glide's TranscoderRegistry), addFloatPoint, addFloatSize: members of the merged holder that nothing calls; waits in src/pending/java.
/*
    /**
     * Unlike getTranscoder, returns an empty list instead of throwing, and lists each target class
     * once.
     */
    @Synchronized
    fun getTranscodeClasses(resourceClass: Class<*>, transcodeClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            list.add(transcodeClass)
            return list
        }
        for (item in this.items) {
            val entry = item as TranscoderEntry
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass) &&
                !list.contains(entry.toClass)
            ) {
                list.add(entry.toClass)
            }
        }
        return list
    }

    fun addFloatPoint(x: Float, y: Float) {
        this.items.add(FloatPoint(x, y))
    }

    fun addFloatSize(x: Float, y: Float) {
        this.items.add(FloatSize(x, y))
    }
*/
    // Piece: track (a copy of WorkManager's WorkConstraintsTracker.track), one of the members of the merged holder that nothing calls; waits in src/pending/java.
/*
    /**
     * Only controllers with a constraint for this spec are tracked and combined.
     */
    fun track(spec: JobSpec): ValueStream {
        val controllers = this.items.filter { (it as ConstraintController).hasConstraint(spec) }
        val streams = controllers.map { (it as ConstraintController).track(spec.constraints) }
        val streamArray = streams.toList().toTypedArray()
        return kotlinx.coroutines.flow.d_2.h(CombinedStream(streamArray, 1))
    }
*/

/*
 * Tries to satisfy a load from already transformed resources in the disk cache. startNext walks
 * each pair of source key and decodable resource class and builds a ResourceCacheKey for each.
 * When a cached file is found, the model loaders for File are tried until one starts a fetch. The
 * fetcher reports through onDataReady or onLoadFailed, which pass the outcome on to the callback
 * with RESOURCE_DISK_CACHE as the source. The indexes and loaders persist between calls, so
 * calling startNext again resumes after the last probe instead of starting over.
 */
package cache2;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import image.transform.Key;
import image.transform.Transformation;
import app.dispatch6.Dispatcher;
import keys.CacheKey;
import androidx.collection.ArrayMap;
import loader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Collections;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback {
   public final com.bumptech.glide.load.engine.a_2 callback;
   public File cacheFile;
   public final DecodeHelper helper;
   /**
    * Volatile so that cancel sees the load data most recently written by startNext, even from
    * another thread.
    */
   public volatile LoadData loadData;
   public List modelLoaders;
   /**
    * Position of the next loader to try; reset to 0 whenever a new cache file is found.
    */
   public int modelLoaderIndex;
   public ResourceCacheKey resourceCacheKey;
   /**
    * Starts at -1 so the first increment in startNext lands on resource class 0 of source key 0.
    */
   public int resourceClassIndex = -1;
   public Key sourceKey;
   public int sourceKeyIndex;

   public ResourceCacheGenerator(DecodeHelper helper, com.bumptech.glide.load.engine.a_2 callback) {
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public final void cancel() {
      // Read once into a local so a concurrent write cannot change it between the null check and
      // the cancel call.
      LoadData currentLoadData = this.loadData;
      if (currentLoadData != null) {
         currentLoadData.fetcher.cancel();
      }

   }

   @Override
   public final void onDataReady(Object data) {
      // Dereferences loadData, so both callbacks expect a fetch that startNext has started.
      this.callback.c(this.sourceKey, data, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.resourceCacheKey);
   }

   @Override
   public final void onLoadFailed(Exception e) {
      this.callback.b(this.resourceCacheKey, e, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
   }

   @Override
   public final boolean startNext() {
      ArrayList sourceKeys = this.helper.getCacheKeys();
      // With no cache keys, startNext returns false without probing anything.
      boolean isEmpty = sourceKeys.isEmpty();
      boolean started = false;
      if (!isEmpty) {
         DecodeHelper decodeHelper = this.helper;
         Registry registry = decodeHelper.glideContext.getRegistry();
         Class modelClass = decodeHelper.model.getClass();
         Class resourceClass = decodeHelper.resourceClass;
         Class transcodeClass = decodeHelper.transcodeClass;
         Dispatcher resourceClassCache = registry.h;
         // The shared reusable key is taken out and the slot left null, so a concurrent caller
         // builds its own key instead of overwriting this one's fields; the key is put back after
         // the lookup.
         CacheKey cacheKey = (CacheKey)((AtomicReference)resourceClassCache.primary).getAndSet(null);
         if (cacheKey == null) {
            cacheKey = new CacheKey(modelClass, resourceClass, transcodeClass);
         } else {
            cacheKey.modelClass = modelClass;
            cacheKey.resourceClass = resourceClass;
            cacheKey.transcodeClass = transcodeClass;
         }

         // Reuse the cached list of resource classes for this model/resource/transcode triple.
         List resourceClasses;
         synchronized(resourceClassCache.secondary) {
            resourceClasses = (List)((ArrayMap)resourceClassCache.secondary).get(cacheKey);
         }

         ((AtomicReference)resourceClassCache.primary).set(cacheKey);
         // On a miss, a resource class is kept if it is decodable from any data class the model
         // loads to and a transcoder leads from it to the transcode class; a class reached through
         // two data classes is listed once.
         if (resourceClasses == null) {
            ArrayList registeredClasses = new ArrayList();
            resourceClasses = registeredClasses;
            for (Class dataClass : (ArrayList<Class>)registry.modelLoaderRegistry.getDataClasses(modelClass)) {
               for (Class registeredClass : (ArrayList<Class>)registry.decoderRegistry.getRegisteredResourceClasses(dataClass, resourceClass)) {
                  if (!registry.f.getTranscoders(registeredClass, transcodeClass).isEmpty() && !registeredClasses.contains(registeredClass)) {
                     registeredClasses.add(registeredClass);
                  }
               }
            }

            registry.h.putClassList(modelClass, resourceClass, transcodeClass, Collections.unmodifiableList(resourceClasses));
         }

         // With no usable resource class there is no load path, which throws IllegalStateException
         // unless the requested transcode class is File.
         if (!resourceClasses.isEmpty()) {
            while(true) {
               List loaders = this.modelLoaders;
               // Loaders left from the last cache file found are tried before any new key and
               // class pair is probed.
               if (loaders != null && this.modelLoaderIndex < loaders.size()) {
                  this.loadData = null;

                  // A loader counts only if it builds load data and the helper has a load path for
                  // its fetcher's data class. If none qualifies, false is returned, and since the
                  // index now equals the size, the next call moves to the next pair.
                  while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                     ModelLoader modelLoader = (ModelLoader)this.modelLoaders.get(this.modelLoaderIndex++);
                     this.loadData = modelLoader.buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                     if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                     }
                  }

                  return started;
               }

               // Advance to the next resource class, then to the next source key.
               ++this.resourceClassIndex;
               // Example: with 2 source keys and 3 classes, the probes run (0,0), (0,1), (0,2),
               // (1,0), (1,1), (1,2); when sourceKeyIndex reaches 2, the loop ends and false is
               // returned.
               if (this.resourceClassIndex >= resourceClasses.size()) {
                  ++this.sourceKeyIndex;
                  if (this.sourceKeyIndex >= sourceKeys.size()) {
                     break;
                  }

                  this.resourceClassIndex = 0;
               }

               Key key = (Key)sourceKeys.get(this.sourceKeyIndex);
               Class candidateClass = (Class)resourceClasses.get(this.resourceClassIndex);
               Transformation transformation = this.helper.getTransformation(candidateClass);
               DecodeHelper currentHelper = this.helper;
               // Combines the source key, signature, size, this class's transformation, the class
               // and the options, so only a file with identical transformed output matches.
               this.resourceCacheKey = new ResourceCacheKey(currentHelper.glideContext.arrayPool, key, currentHelper.signature, currentHelper.width, currentHelper.height, transformation, candidateClass, currentHelper.options);
               File file = currentHelper.diskCacheProvider.getDiskCache().get(this.resourceCacheKey);
               this.cacheFile = file;
               // On a miss, modelLoaders keeps its old, spent or null value, so the loop advances
               // to the next pair.
               if (file != null) {
                  this.sourceKey = key;
                  this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(file);
                  this.modelLoaderIndex = 0;
               }
            }
         } else if (!File.class.equals(this.helper.transcodeClass)) {
            throw new IllegalStateException("Failed to find any load path from " + String.valueOf(this.helper.model.getClass()) + " to " + this.helper.transcodeClass);
         }
      }

      return false;
   }
}

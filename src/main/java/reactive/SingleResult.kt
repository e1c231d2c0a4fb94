// Names the RxJava 2 Single of any result type under the made-up name the stream factory uses.
package reactive

typealias SingleResult = io.reactivex.Single<*>

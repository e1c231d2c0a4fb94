// Stands in for Scheduler under its minified name.
package vi0

typealias r_2 = io.reactivex.Scheduler

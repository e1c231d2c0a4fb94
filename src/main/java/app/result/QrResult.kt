// Stands in for the state of a QR-code screen's content (loading, success, error).
package app.result

interface QrResult

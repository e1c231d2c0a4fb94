// Stands in for the state of a QR-code screen's content (loading, success, error), not in the first commit.
package app.result

interface QrResult

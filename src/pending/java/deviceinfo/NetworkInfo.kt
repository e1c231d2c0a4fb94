package deviceinfo

class NetworkInfo

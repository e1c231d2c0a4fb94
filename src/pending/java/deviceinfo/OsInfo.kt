package deviceinfo

class OsInfo

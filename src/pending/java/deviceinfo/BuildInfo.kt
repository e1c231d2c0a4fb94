package deviceinfo

class BuildInfo

package deviceinfo

class MemoryInfo

package deviceinfo

class CpuInfo

package drmdata

class DrmDataProvider

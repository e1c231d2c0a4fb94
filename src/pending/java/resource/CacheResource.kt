package resource

class CacheResource

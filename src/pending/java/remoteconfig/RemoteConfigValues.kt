package remoteconfig

class RemoteConfigValues

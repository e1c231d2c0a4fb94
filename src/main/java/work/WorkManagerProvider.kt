package work

class WorkManagerProvider

package workers

class WorkManagerProvider

package gridadapters

class GridAdapterFactory

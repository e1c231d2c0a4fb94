package groupmapping

class ContentGroupMapper

package events

class EventDispatcher

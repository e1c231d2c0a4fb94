package http

class HttpClient

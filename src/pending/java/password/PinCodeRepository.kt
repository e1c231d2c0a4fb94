package password

class PinCodeRepository

package cooldown

class PromoCooldownStorage

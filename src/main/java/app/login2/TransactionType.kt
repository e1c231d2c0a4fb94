package app.login2

// Stands in for the auth right-side dialog type that no file of the tree declares; TransactionTypeDefault is the plain error.
interface TransactionType {
    data object WrongOneTimeCode : TransactionType

    data object Blocked : TransactionType

    data object ResendCodeLimited : TransactionType

    data object LoginLocked : TransactionType
}

data object TransactionTypeDefault : TransactionType

package autherrortype

import app.login2.TransactionType

// The right-side dialog kinds the auth dialog's proto file stores besides the default
// (AuthRightSideDialogTypeProto); the data store reads them back from it.

data object IncorrectQr : TransactionType

class ExpiredTokenDialog : TransactionType

data object IncorrectProfile : TransactionType

data object ExpiredQrCode : TransactionType
